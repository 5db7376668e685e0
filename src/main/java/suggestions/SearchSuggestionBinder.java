package suggestions;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;
import app.carousel.CarouselBinder;
import app.carousel.CarouselViewHolder;
import app.listeners.CompositeListener;
import app.search.results.SuggestionSelectListener;
import app.search.ui.BrandSuggestionAdapter;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.view.NameAndValueView;

/**
 * Binds the search results' brands row: header with the match count, the brand cards (a tap goes
 * to the listener's brand click) and, when the row was cut short, a "show all" that reports the
 * brands content type.
 */
public class SearchSuggestionBinder extends CarouselBinder {
    private final CompositeListener tracker;
    private final SuggestionSelectListener listener;

    public SearchSuggestionBinder(Context context, SuggestionItem item, RecyclerView.RecycledViewPool pool,
                                  CompositeListener tracker, SuggestionSelectListener listener) {
        super(context, item, pool);
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public Object getModel() {
        return ((SuggestionItem) item).getItems();
    }

    @Override
    public void bindItems(CarouselViewHolder holder, Object model) {
        List brands = new ArrayList();
        boolean truncated = false;
        for (Object entry : (List) model) {
            // Anything else in the row is the footer that marks a cut-short list.
            if (entry instanceof BrandSuggestion) {
                brands.add(entry);
            } else {
                truncated = true;
            }
        }
        NameAndValueView infoView = holder.infoView;
        infoView.setTexts(context.getString(R.string.brands), context.getString(R.string.title_show_all));
        infoView.setTextValueVisibility(truncated);
        infoView.setCountBadge(((SuggestionItem) item).getCount());
        infoView.setOnRightTextViewClickListener(v -> listener.onSuggestionSelected(SuggestionItem.CONTENT_TYPE_BRANDS));

        ItemAdapter adapter = new ItemAdapter(brands);
        adapter.getDelegates().addDelegate(BrandSuggestion.class,
                new BrandSuggestionAdapter(context, tracker::onBrandSuggestionClick));
        holder.recyclerView.setAdapter(adapter);
    }
}
