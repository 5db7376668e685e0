/*
 * Creates a BadgeListItem binder for each carousel item. Every binder gets the same context,
 * tracker and selection listener stored at construction.
 */
package badge;

import app.carousel.BinderFactory;
import app.carousel.CarouselBinder;
import app.listeners.CompositeListener;
import app.search.results.SuggestionSelectListener;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class BadgeListItemFactory implements BinderFactory {

    private final SuggestionSelectListener listener;
    private Context context;

    private CompositeListener tracker;

    public BadgeListItemFactory(Context context, CompositeListener tracker, SuggestionSelectListener suggestionSelectListener) {
        this.tracker = tracker;
        this.context = context;
        listener = suggestionSelectListener;
    }

    @Override
    public CarouselBinder createBinder(Object item, RecyclerView.RecycledViewPool pool) {
        // Items passed in must be BadgeListData, or the cast fails.
        return createItem((BadgeListData) item, pool);
    }

    /**
     * Typed entry point that createBinder delegates to.
     */
    public CarouselBinder createItem(BadgeListData item, RecyclerView.RecycledViewPool pool) {
        return new BadgeListItem(context, item, pool, tracker, listener);
    }

}
