/*
 * Carousel binder for one feed section. Binding its placeholder starts a background SectionTask
 * for the section's folders, and the outcome returns through onSuccess2 or onError2. A loaded
 * PagedItemList is handed to the base class and is later bound into the view holder with a header,
 * an edge decoration and a LeafletAdapter. The click listener is wrapped at construction, so each
 * leaflet click and coupon long click also posts an analytics event tagged with the section id. An
 * empty result, or an error of kind 4, passes this presenter's own item to the navigator.
 */
package app.feed.section;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.analytics.feed.UnpackedFolderCouponClickEvent;
import app.analytics.feed.UnpackedFolderLeafletClickEvent;

import app.carousel.CarouselViewHolder;
import app.carousel.ItemClickListener;
import app.carousel.RetryCarouselBinder;

import app.decoration.LinearEdgeDecoration;

import events.EventBus;

import app.listeners.CompositeListener;
import app.listeners.DelegatingListener;

import app.loader.SectionTask;

import app.model.PagedItemList;

import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;

import caching.ListCache;

import loading.FolderCache;

import parameters.SectionParams;

import paging.LoadRequest;

import leaflets.LeafletAdapter;

import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.storage.DataStorage;

public class SectionPresenter extends RetryCarouselBinder {

    /**
     * Holds the wrapped listener from initAdapter; the raw listener passed to the constructor is
     * not kept.
     */
    private CompositeListener adapterFactory;
    private ItemClickListener navigator;
    private NewSection section;
    private EventBus eventBus;

    public SectionPresenter(Context context,
                            SectionKey sectionKey,
                            NewSection section,
                            EventBus eventBus,
                            RecyclerView.RecycledViewPool contentPool,
                            CompositeListener adapterFactory,
                            ItemClickListener navigator) {
        super(context, sectionKey, contentPool);
        this.eventBus = eventBus;
        this.section = section;
        this.navigator = navigator;

        // initAdapter reads eventBus and the inherited item field, so it must run after super()
        // and after the eventBus assignment.
        initAdapter(adapterFactory);
    }

    @Override
    public void onError2(Object throwable) {
        // Any throwable that is not a ConnectionException fails here with ClassCastException.
        showError((ConnectionException) throwable);
    }

    @Override
    public void onSuccess2(Object items) {
        onResultLoaded((PagedItemList) items);
    }

    @Override
    public void bindItems(CarouselViewHolder viewHolder, Object content) {
        bindView(viewHolder, (PagedItemList) content);
    }

    @Override
    public void showError(ConnectionException error) {
        super.showError(error);

        // Kind 4 also sends this presenter's item to the navigator, on top of the normal error
        // display from the base class.
        if (error.getKind() == 4) {
            navigator.onItemClick(getItem());
        }
    }

    @Override
    public void bindPlaceholder(Object key) {
        // Binding the placeholder is what starts the load for this key.
        loadFeed((SectionKey) key);
    }

    public void bindView(CarouselViewHolder viewHolder, PagedItemList content) {
        // The pager request supplies the header title, and it is also the value passed to
        // onCardClick when the right-hand text is tapped.
        CategoryRequest request = content.getPager();

        Resources resources = getContext().getResources();
        int padding = resources.getDimensionPixelSize(R.dimen.big_padding);
        // Top padding is big_padding and bottom padding is twice that, so 16 px gives 16 on top
        // and 32 below; left and right keep their current values.
        viewHolder.infoView.setPadding(viewHolder.infoView.getPaddingLeft(),
                padding,
                viewHolder.infoView.getPaddingRight(),
                padding * 2);
        viewHolder.infoView.setTexts(request.getTitle(), getContext().getString(R.string.feed_see_all));
        viewHolder.infoView.setOnRightTextViewClickListener(v -> adapterFactory.onCardClick(v, request));

        // The clear runs before the add so that a re-bound holder does not keep decorations from
        // an earlier bind.
        viewHolder.recyclerView.removeAllTrackedDecorations();
        viewHolder.recyclerView.addItemDecoration(new LinearEdgeDecoration(resources.getDimensionPixelOffset(R.dimen.small_padding)));

        // Each bind builds a new adapter from the loaded items through the overridable
        // createAdapter.
        RecyclerView.Adapter adapter = createAdapter(viewHolder.recyclerView, content.getItems());
        viewHolder.recyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter createAdapter(RecyclerView targetView, List itemList) {
        return new LeafletAdapter(getContext(), itemList, adapterFactory);
    }

    /**
     * Returns the wrapped listener, so clicks made through it are tracked as well.
     */
    public CompositeListener getContentAdapter() {
        return adapterFactory;
    }

    public void onResultLoaded(PagedItemList itemList) {
        // The base class receives the list first; an empty list then also sends this presenter's
        // item to the navigator.
        super.onSuccess2(itemList);

        if (itemList.getItems().isEmpty()) {
            navigator.onItemClick(getItem());
        }
    }

    public void initAdapter(CompositeListener factory) {
        // The wrapper forwards each click first and then posts the event. The cast fails if item
        // is not a SectionKey.
        adapterFactory = new SectionClickTracker(factory, ((SectionKey) item).getValue(), eventBus);
    }

    public void loadFeed(SectionKey id) {
        // The cached city from DataStorage becomes the location filter of the request.
        DataStorage dataStorage = DataStorage.getInstance(getContext());
        Location location = new Location(dataStorage.getCachedCity());

        BaseFilterParams.Builder paramsBuilder = new BaseFilterParams.Builder();
        paramsBuilder.setLocation(location);

        // The key's section id goes into the request together with a fixed feed name.
        SectionParams request = new SectionParams("horizontal_folder_feed", true, id.getValue(), 0, paramsBuilder.build());
        ListCache cache = new ListCache();
        cache.add(new FolderCache());
        // The task receives this presenter, the section, the paged request and a cache list
        // holding one FolderCache.
        SectionTask folderTask = new SectionTask(this, section, new LoadRequest(request, Integer.MAX_VALUE, 0), cache);
        // The shared thread pool lets sections load in parallel instead of queueing on AsyncTask's
        // default serial executor.
        folderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Listener decorator that forwards leaflet clicks and coupon long clicks to the wrapped
     * listener and then posts an event with the section id and the item's id and title.
     */
    private static class SectionClickTracker extends DelegatingListener {
        private long sectionId;
        private EventBus tracker;

        private SectionClickTracker(CompositeListener factory, long sectionId, EventBus tracker) {
            super(factory);
            this.sectionId = sectionId;
            this.tracker = tracker;
        }

        @Override
        public void onItemClick(View v, DetailedItem item) {
            super.onItemClick(v, item);
            tracker.post(new UnpackedFolderLeafletClickEvent(sectionId, item.getId(), item.getTitle()));
        }

        @Override
        public void onItemLongClick(View v, FullItem feedItem) {
            super.onItemLongClick(v, feedItem);
            tracker.post(new UnpackedFolderCouponClickEvent(sectionId, feedItem.getId(), feedItem.getTitle()));
        }
    }
}
