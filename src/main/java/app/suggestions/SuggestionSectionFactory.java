/*
 * Creates the carousel binder for the suggestion section. createBinder casts the raw item to
 * SuggestionList, and createHolder builds a SuggestionSectionHolder that shares this factory's
 * context, click listener and event bus. A new binder is made on each call, using the view pool
 * passed with that call.
 */
package app.suggestions;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.BinderFactory;
import app.carousel.CarouselBinder;
import app.carousel.RetryCarouselBinder;
import app.listeners.CompositeListener;

import events.EventBus;

public class SuggestionSectionFactory implements BinderFactory {

    private Context context;

    private CompositeListener listener;

    private EventBus eventBus;

    public SuggestionSectionFactory(Context context,
            CompositeListener listener, EventBus eventBus) {
        this.listener = listener;
        this.context = context;
        this.eventBus = eventBus;
    }

    @Override
    public CarouselBinder createBinder(final Object rawItem,
            final RecyclerView.RecycledViewPool container) {
        // Any raw item that is not a SuggestionList fails this cast with ClassCastException.
        final SuggestionList suggestions = (SuggestionList) rawItem;
        return createHolder(suggestions, container);
    }

    public RetryCarouselBinder createHolder(final SuggestionList suggestions,
            final RecyclerView.RecycledViewPool container) {
        return new SuggestionSectionHolder(context, suggestions, container, listener,
                eventBus);
    }

}
