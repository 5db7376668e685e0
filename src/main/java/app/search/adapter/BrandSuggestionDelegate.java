/*
 * Shows one brand suggestion as an image card. It inflates the card, loads the brand image with
 * Picasso, and passes a click on the card's container to the listener along with the suggestion.
 * bindView casts its arguments, so it must only be given a BrandViewHolder and a BrandSuggestion.
 */
package app.search.adapter;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.listeners.BrandSuggestionListener;

import com.squareup.picasso.Picasso;

import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public class BrandSuggestionDelegate implements AdapterDelegate {
    private Context context;
    private LayoutInflater inflater;
    private BrandSuggestionListener presenter;

    public BrandSuggestionDelegate(Context context, BrandSuggestionListener presenter) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, Object item) {
        bind((BrandViewHolder) holder, position, (BrandSuggestion) item);
    }

    @Override
    public BrandViewHolder createViewHolder(ViewGroup parent) {
        View itemView = this.inflater.inflate(R.layout.layout_brand_suggestion_delegate, parent, false);

        return new BrandViewHolder(itemView);
    }

    public void bind(BrandViewHolder holder, int position, BrandSuggestion item) {
        // Picasso loads the image asynchronously into the holder's image view.
        Picasso.get().load(item.getImage().getUrl()).into(holder.image);

        // The click listener is set again on each bind, so a recycled card reports the item it now
        // shows.
        holder.container.setOnClickListener(view -> onItemClick(item, view));
    }

    private void onItemClick(BrandSuggestion suggestion, View view) {
        this.presenter.onBrandSuggestionClick(view, suggestion);
    }

    /**
     * Its views are looked up once, when the holder is created.
     */
    static class BrandViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        ImageView image;

        BrandViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.container_2);
            this.image = view.findViewById(R.id.badge_view);
        }
    }
}
