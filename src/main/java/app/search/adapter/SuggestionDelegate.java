/*
 * Shows a brand suggestion as a card with the brand image and a pluralised product count, using a
 * layout chosen by the caller, and reports clicks on the card's container to the listener. The
 * same delegate class serves several layouts, told apart only by layoutRes.
 */
package app.search.adapter;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.listeners.BrandSuggestionListener;

import com.squareup.picasso.Picasso;

import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

public class SuggestionDelegate implements AdapterDelegate {

    private Context context;
    private int layoutRes;
    protected LayoutInflater inflater;
    private BrandSuggestionListener presenter;

    public SuggestionDelegate(Context context, int layoutRes, BrandSuggestionListener presenter) {
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, Object item) {
        bind((SuggestionViewHolder) holder, position, (BrandSuggestion) item);
    }

    @Override
    public SuggestionViewHolder createViewHolder(ViewGroup parent) {
        // Any layout passed in must contain the container_2, image_view and price_view ids that
        // the holder looks up.
        View itemView = inflater.inflate(layoutRes, parent, false);
        return new SuggestionViewHolder(itemView);
    }

    public void bind(SuggestionViewHolder holder, int position, BrandSuggestion item) {
        Picasso.get().load(item.getImage().getUrl()).into(holder.image);
        // The count both selects the plural form and fills in the number; e.g. 1 takes the "one"
        // form and 5 the form the locale's rules give for 5. The long count is cast to int.
        holder.text.setText(context.getResources().getQuantityString(R.plurals.plurals_suggestion_delegate, (int) item.getProductCount(), (int) item.getProductCount()));

        // Set on every bind, so a recycled card reports the suggestion it now shows.
        holder.container.setOnClickListener(view -> onItemClick(item, view));
    }

    private void onItemClick(BrandSuggestion suggestion, View view) {
        this.presenter.onBrandSuggestionClick(view, suggestion);
    }


    /**
     * Each view is found once per holder, by the ids that every layout given to this delegate must
     * provide.
     */
    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        ImageView image;
        TextView text;

        SuggestionViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.container_2);
            this.image = view.findViewById(R.id.image_view);
            this.text = view.findViewById(R.id.price_view);
        }
    }
}
