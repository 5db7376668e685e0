/*
 * Adapter delegate for plain string suggestion rows. Each row shows the suggestion text in a
 * TitleViewHolder and reports a tap to the FolderListener with the whole item.
 */
package app.search.ui;

import pl.brilevio.brilevio.R;
import app.adapter.AdapterDelegate;
import app.suggest.StringSuggestionItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FolderAdapter implements AdapterDelegate {

  public FolderAdapter(Context context, FolderListener listener) {
    this.context = context;
    this.listener = listener;
  }

  private final Context context;
  private final FolderListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
                               int position, Object item) {
    // The casts require StringSuggestionItem data and a TitleViewHolder from onCreateViewHolder.
    bindFolder((TitleViewHolder) holder, position, (StringSuggestionItem) item);
  }

  @Override
  public TitleViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.layout_folder_adapter, parent, false);
    return new TitleViewHolder(view);
  }

  public void bindFolder(TitleViewHolder holder, int position, final StringSuggestionItem item) {
    holder.titleView.setText(item.getSuggestion());
    // The anonymous listener captures the final item, so each bind replaces it with the row's
    // current item.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onFolderSelected(item);
      }
    });
  }

}
