/*
 * Home feed screen built on ShareableFeedFragment. Besides the section items, it adds a slider and
 * a category strip as adapter footers, and once content arrives it shows either a share view or an
 * empty-category view as a header. Each new adapter first takes these views off the old one, then
 * refreshes the strip and creates a fresh slider. Category selection comes from outside through
 * setSelectedCategory, and refreshCategoryLayout swaps the content for the loading header while a
 * category reloads. createView must run before any adapter is built, because adapter creation uses
 * the strip that createView creates.
 */
package app.feed3;

import pl.brilevio.brilevio.R;
import app.carousel.HomeSectionAdapter;
import app.carousel.ItemClickListener;
import app.carousel.SnapCarouselViewHolder;
import app.catalog.Category2;
import app.core.FavoriteStateManager;
import app.listeners.CompositeListener;
import app.slider.SliderAdapter;
import app.slider.SliderBinder;
import likes.count.LikesCounter;
import subscriptions.RequestManagers;

import adapters.ItemListAdapter;

import views.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import events.EventBus;

import java.util.List;

import pl.brilevio.api.data.context.SliderItem;
import pl.brilevio.api.data.settings.Settings;

public class HomeFeedFragment extends ShareableFeedFragment implements FeedContentListener {

    private Settings settings;
    private EmptyCategoryView emptyView2;
    private CategoriesView categoriesView;
    private ItemListener categoryListener;
    private SnapCarouselViewHolder sliderHolder;

    public HomeFeedFragment(androidx.fragment.app.FragmentActivity activity, Settings settings, FavoriteStateManager contentSource, LikesCounter navigationHelper, RequestManagers contentRepository, EventBus sectionRepository, Bundle savedInstanceState, CompositeListener analytics, ItemClickListener pageTracker, int paddingRes, ItemListener categoryListener) {
        // The section shown is the settings' new-section entry, and compact is false.
        super(activity, settings.getNewSection(), contentSource, navigationHelper, contentRepository, sectionRepository, savedInstanceState, analytics, pageTracker, paddingRes, false);

        this.categoryListener = categoryListener;
        this.settings = settings;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = super.createView(inflater, container);

        // The parent is null because the view is attached later as an adapter footer, not during
        // inflation.
        this.categoriesView = new CategoriesView(getContext(), null, categoryListener, this.settings.getCategoriesSettings());

        return view;
    }

    /**
     * null returns the strip to "all"; otherwise the strip highlights the id without calling the
     * category listener.
     */
    public void setSelectedCategory(Long id) {
        if (id == null) {
            this.categoriesView.clearSelection();
        } else {
            this.categoriesView.selectCategory(id);
        }
    }

    private void attachContent(ItemListAdapter adapter) {
        if (adapter != null) {
            // The loading header comes off first, then exactly one of the share view or the empty
            // view is added.
            detachLoadingHeader(adapter);
            if (adapter.getSectionAdapter().getItemCount() > 0) {
                attachShareView(adapter);
            } else {
                addEmptyCategoryView(adapter);
            }
        }
    }

    public boolean hasContent() {
        // Only checks that an adapter exists, not that it holds any items.
        return getAdapter() != null;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List items) {
        return createAdapterWithSpacing(items);
    }

    @Override
    public ItemListAdapter createAdapterWithSpacing(List items) {
        // Runs before super builds the new adapter, so the reused views are detached from the old
        // one first.
        resetHeaders();
        ItemListAdapter adapter = super.createAdapterWithSpacing(items);

        // Reloads the folders so the strip matches the repository on each rebuild.
        this.categoriesView.refresh();

        this.sliderHolder = createSliderHolder();
        // The slider is added before the categories footer, which fixes their order.
        adapter.addFooter(sliderHolder.itemView);
        adapter.addFooter(this.categoriesView.getView());

        // Set after super, which sets 1, so this value is the one that applies.
        this.itemDecoration.setHeaderCount(3);

        return adapter;
    }

    /**
     * Takes the views this fragment put around the items out of the adapter being replaced, so the
     * new adapter starts without them; the share and empty-category views are made again when
     * content arrives.
     */
    private void resetHeaders() {
        if (getAdapter() instanceof ItemListAdapter) {
            ItemListAdapter oldAdapter = (ItemListAdapter) getAdapter();
            if (shareView != null) {
                oldAdapter.removeHeader(shareView);
            }
            if (emptyView2 != null) {
                oldAdapter.removeHeader(emptyView2.getContainer());
            }
            if (sliderHolder != null) {
                oldAdapter.removeFooter(sliderHolder.itemView);
            }
            // The categories view is always removed, because every adapter built here receives it
            // as a footer.
            oldAdapter.removeFooter(this.categoriesView.getView());
        }
        // Cleared even when there was no old adapter, so that attachContent later creates new
        // ones.
        shareView = null;
        emptyView2 = null;
    }

    private void addEmptyCategoryView(ItemListAdapter adapter) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_feed_fragment_2, getRecyclerView(), false);
        emptyView2 = new EmptyCategoryView((ViewGroup) view);

        // The empty-state image shows only on screens at least 720dp wide; e.g. 800dp shows it and
        // 411dp does not.
        if (isTabletWidth()) {
            emptyView2.showEmptyImage();
        }

        adapter.addHeader(view);
    }

    private boolean isTabletWidth() {
        float screenWidth = ViewUtils.getScreenWidthDp(getContext());
        return screenWidth >= 720;
    }

    @Override
    public void refreshContent() {
        attachContent((ItemListAdapter) getAdapter());
    }

    public void refreshCategoryLayout() {
        // The loading header is sized to the screen and titled with the selected category's name,
        // or with the default title when "all" is active.
        loadingView.applyScreenHeight();
        loadingView.getSubtitle().setText(getCategoriesTitle());

        ((ItemListAdapter) getAdapter()).removeHeader(shareView);
        ((ItemListAdapter) getAdapter()).addHeader(loadingView.itemView);
        ((HomeSectionAdapter) ((ItemListAdapter) getAdapter()).getSectionAdapter()).clear();

        // An empty view exists only if the last content was empty, so it is removed only in that
        // case.
        if (emptyView2 != null) {
            ((ItemListAdapter) getAdapter()).removeHeader(emptyView2.getContainer());
        }
    }

    @Override
    public void updateItems(List items) {
        // The loading layout is reset before the items arrive; the parent then replaces the
        // adapter's items.
        loadingView.resetLayout();
        super.updateItems(items);
    }

    public void updateSliderItems(List items) {
        // Replaces the section adapter's items. The casts assume an ItemListAdapter that wraps a
        // HomeSectionAdapter.
        loadingView.resetLayout();
        ((HomeSectionAdapter) ((ItemListAdapter) getAdapter()).getSectionAdapter()).setItems(items, true);
    }

    private String getCategoriesTitle() {
        // Falls back to the default string when nothing is selected or when the selected id has
        // left the list.
        Category2 category = this.categoriesView.getSelectedItem();
        if (category != null) {
            return category.getName();
        } else {
            return getContext().getString(R.string.home_feed_fragment_text);
        }
    }

    private SnapCarouselViewHolder createSliderHolder() {
        SnapCarouselViewHolder sliderViewHolder = new SnapCarouselViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_home_feed_fragment, getRecyclerView(), false));
        // The slider row's height is fixed from a dimension before binding.
        sliderViewHolder.itemView.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_home_feed_fragment);

        // The slider shares the main list's recycled view pool.
        new SliderBinder(getContext(), createSliderAdapter(), getRecyclerView().getRecycledViewPool(), getSectionRepository()).bind(sliderViewHolder);
        return sliderViewHolder;
    }

    private SliderAdapter createSliderAdapter() {
        // The slider items come from the settings defaults.
        List<SliderItem> sliderItems = settings.getDefaults().getSlider();
        return new SliderAdapter(sliderItems);
    }

}
