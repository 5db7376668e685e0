/*
 * Binds the popular-brands carousel section. The placeholder step takes a SuggestionList and
 * starts NearbyTask on the AsyncTask thread pool, with the cached city as location. bindItems
 * takes CountedItems, fills the header, installs a BrandSuggestionAdapter and wires clicks. Brand
 * clicks go to the composite listener and post an analytics event on the bus. The header's right
 * button and the adapter's show-all entry both open FavoriteBrandsActivity with the same items.
 */
package app.suggestions;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.feed.PopularBrandsClickEvent;
import app.carousel.CarouselViewHolder;
import app.carousel.RetryCarouselBinder;
import app.decoration.LinearEdgeDecoration;
import app.favorites.FavoritesViewContract;
import app.listeners.CompositeListener;
import app.loader.NearbyTask;
import app.model.CountedItems;
import app.search.adapter.BrandSuggestionAdapter;

import events.EventBus;

import app.search.mapper.BrandSuggestionMapper;

import java.util.List;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.favorites.brands.FavoriteBrandsActivity;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.storage.DataStorage;

public class SuggestionSectionHolder extends RetryCarouselBinder {
    /**
     * Receives each brand suggestion click before the analytics event is sent.
     */
    private CompositeListener listener;

    /**
     * Carries a PopularBrandsClickEvent for each brand click.
     */
    private EventBus eventBus;

   

    public SuggestionSectionHolder(Context context, SuggestionList items,
            RecyclerView.RecycledViewPool container, CompositeListener listener,
            EventBus eventBus) {
        super(context, items, container);
        this.listener = listener;
        this.eventBus = eventBus;
    }

    private int titleResId(final int itemCount) {
        boolean singleSuggestion = itemCount == 0;
        int resId;
        if (singleSuggestion)
            resId = R.string.popularBrandInCity;
        else {
            resId = R.string.popularBrandsInCity;
        }
        return resId;
    }

    private int toBrandMode(final int itemCount) {
        boolean singleSuggestion = itemCount == 0;
        int mode;
        if (singleSuggestion)
            mode = 0;
        else {
            mode = 1;
        }
        return mode;
    }

    private void onFavoritesClicked(CountedItems countedItems, View rightView) {
        launchFavoriteBrands(countedItems);
    }

    private void launchFavoriteBrands(final CountedItems countedItems) {
        // Passes the full raw item list, not the mapped suggestions shown in the carousel.
        FavoriteBrandsActivity.start(getContext(), countedItems.getItems(),
                toBrandMode(countedItems.getCount()));
    }

    @Override
    public void bindItems(final CarouselViewHolder holder, final Object rawItem) {
        // bindItems expects CountedItems while bindPlaceholder expects SuggestionList; any other
        // type fails the cast with ClassCastException.
        final CountedItems countedItems = (CountedItems) rawItem;
        bindSection(holder, countedItems);
    }

    @Override
    public void bindPlaceholder(final Object rawItem) {
        // Binding the placeholder starts a load instead of drawing anything, and each call starts
        // a new task.
        final SuggestionList suggestionList = (SuggestionList) rawItem;
        loadSuggestions(suggestionList);
    }

    /**
     * Fills the header and shows the brand suggestions in the holder's recycler view.
     */
    public void bindSection(final CarouselViewHolder holder, final CountedItems countedItems) {
        // Set the header title and the right-hand button text
        holder.infoView.setTexts(
                getContext().getString(
                        titleResId(countedItems.getCount())),
                        getContext().getString(R.string.buttonDetails));
        
        // top padding and doubled bottom padding
        int infoVerticalPadding = getContext().getResources().getDimensionPixelSize(R.dimen.space_12);
        holder.infoView.setPadding(holder.infoView.getPaddingLeft(), infoVerticalPadding, holder.infoView.getPaddingRight(), infoVerticalPadding * 2);

        // Maps the raw items to BrandSuggestion models for the adapter.
        List brandSuggestions = new BrandSuggestionMapper().map(countedItems.getItems());
        // Clearing first keeps decorations from piling up when a recycled holder is bound again.
        holder.recyclerView.removeAllTrackedDecorations();
        holder.recyclerView.addItemDecoration(new LinearEdgeDecoration(getContext().getResources()
                .getDimensionPixelOffset(R.dimen.m_separator_width)));
        final BrandSuggestionAdapter adapter = new BrandSuggestionAdapter(getContext(),
                brandSuggestions, new FavoritesViewContract() {

                    @Override
                    public void onBrandSuggestionClick(View view, BrandSuggestion model) {
                        // The shared listener handles the click first, then the event carries the
                        // brand's name and id.
                        listener.onBrandSuggestionClick(view, model);
                        eventBus.send(
                                new PopularBrandsClickEvent(model.getName(), model.getId()));
                    }

                    @Override
                    public void onShowAllClick() {
                        // Show-all opens the same screen as the header button.
                        launchFavoriteBrands(countedItems);
                    }

                }, 0);
        holder.recyclerView.setAdapter(adapter);

        // Reassigned on every bind, so the listener captures this bind's items rather than those
        // of an earlier bind.
        holder.infoView
        .setOnRightTextViewClickListener(view -> onFavoritesClicked(
                countedItems, view));
    }

    public void loadSuggestions(final SuggestionList suggestions) {
        // Uses the city cached in DataStorage as the search location, read each time this runs.
        Location location = new Location(DataStorage.getInstance(getContext())
                .getCachedCity());
        // The thread pool executor lets the task run alongside other AsyncTasks instead of queuing
        // on the serial default; the task gets this binder and the suggestion list.
        new NearbyTask(this, suggestions.getSuggestions(), location)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
