/*
 * Creates the carousel binder for each section key and picks between two presenter types using a
 * stored onboarding flag. It holds the shared context, section, preferences, listeners and event
 * bus, and passes them to every binder it builds.
 */
package app.feed.section;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AutoScrollSection;

import app.carousel.BinderFactory;
import app.carousel.CarouselBinder;
import app.carousel.ItemClickListener;
import app.carousel.RetryCarouselBinder;

import app.listeners.CompositeListener;

import events.EventBus;

import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.brilevio.storage.UserPreferences;

public class SectionPresenterFactory implements BinderFactory {
    private CompositeListener adapterFactory;
    private NewSection section;
    private UserPreferences storage;
    private ItemClickListener navigator;
    private Context context;
    private EventBus eventBus;

    public SectionPresenterFactory(Context context,
                                   NewSection section,
                                   UserPreferences storage,
                                   CompositeListener adapterFactory,
                                   ItemClickListener navigator,
                                   EventBus eventBus) {
        this.adapterFactory = adapterFactory;
        this.section = section;
        this.navigator = navigator;
        this.context = context;
        this.storage = storage;
        this.eventBus = eventBus;
    }

    @Override
    public CarouselBinder createBinder(Object key, RecyclerView.RecycledViewPool viewPool) {
        // Keys must be SectionKey instances; any other type fails the cast.
        return createPresenter((SectionKey) key, viewPool);
    }

    public RetryCarouselBinder createPresenter(SectionKey id, RecyclerView.RecycledViewPool pool) {
        // When isFolderOnboardingExecuted is true, a plain SectionPresenter is built; otherwise an
        // AutoScrollSection is built and also receives the preferences. The flag is read on every
        // call, so binders created after it changes get the other type.
        return storage.isFolderOnboardingExecuted()
                ? new SectionPresenter(context, id, section, eventBus, pool, adapterFactory, navigator)
                : new AutoScrollSection(context, storage, section, id, eventBus, pool, adapterFactory, navigator);
    }
}
