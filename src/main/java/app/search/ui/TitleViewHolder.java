/*
 * Looks up the title view once when the holder is built; the field is public so delegates such as
 * FolderAdapter can set its text.
 */
package app.search.ui;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder with a single text field
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

  public TextView titleView;

  public TitleViewHolder(View itemView) {
    super(itemView);
    titleView = itemView.findViewById(R.id.title_view_11);
  }
}
