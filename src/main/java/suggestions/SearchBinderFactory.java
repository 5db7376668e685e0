package suggestions;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.BinderFactory;
import app.carousel.CarouselBinder;
import app.listeners.CompositeListener;
import app.search.results.SuggestionSelectListener;

/**
 * Builds the binder of the search results' brands row (a SuggestionItem).
 */
public class SearchBinderFactory implements BinderFactory {
    private final Context context;
    private final CompositeListener tracker;
    private final SuggestionSelectListener listener;

    public SearchBinderFactory(Context context, CompositeListener tracker, SuggestionSelectListener listener) {
        this.context = context;
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public CarouselBinder createBinder(Object item, RecyclerView.RecycledViewPool pool) {
        // Throws ClassCastException unless the row is a SuggestionItem.
        return new SearchSuggestionBinder(context, (SuggestionItem) item, pool, tracker, listener);
    }
}
