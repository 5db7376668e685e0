/*
 * Drives a newspaper reading screen. A load, started by start or attachView, asks
 * NewspaperRepository for the newspaper list and ad inserts on the io scheduler, then on the ui
 * scheduler picks the current and next newspaper, merges ads into the pages, appends an end page
 * and hands the list to the attached NewspaperView. The view reports page positions back, and
 * PagesManager maps them to newspaper page indexes for analytics events posted on the EventBus.
 * Subscriptions sit in a CompositeDisposable cleared by detachView, and saveState and restoreState
 * carry the position, cached ad inserts and fully-seen flag across recreation.
 */
package app.news;

import pl.brilevio.brilevio.R;
import analytics.AdClickEvent;
import analytics.CommentEvent;
import analytics.PageViewEvent;
import analytics.ShareEvent;

import app.catalog.OrderedLabel;
import app.core.FavoriteStateManager;
import app.core.FavoriteToggler;
import app.deeplink.DeepLinkPromptChecker;
import app.newspaper.AdPageInserter;
import app.newspaper.EndPageFactory;
import app.newspaper.PageLists;
import app.session.SessionManager2;

import events.EventBus;

import events.NewspaperLoadedEvent;
import events.NewspaperSharedEvent;
import events.NewspaperViewedEvent;
import events.PageChangedEvent;
import events.PageEvent;
import events.PageViewedEvent;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import items.DetailedItem;

import pages.PagesManager;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;
import pl.brilevio.brilevio.storage.ToggleSource;

import stats.PageStats;

import schedulers.SchedulerProvider;

import tracking.NewspaperFullySeenChecker;
import tracking.TrackingPixelsTrigger;

import util.ListUtils;

public class NewspaperPresenter {

    private final FavoriteStateManager favoriteStateManager;

    private final EventBus eventBus;

    /**
     * Newspaper after the current one in the loaded list, or null when the list has one item; it
     * feeds the end page.
     */
    private DetailedItem pagedNewspapers;

    private final SchedulerProvider schedulers;

    private final NewspaperRepository repository;

    private final AdPageInserter adPageInserter;

    private final DataStorage dataStorage;

    private final SettingsStorage settingsStorage;

    /**
     * Holds load and fully-seen subscriptions; detachView clears rather than disposes it, so a
     * later attachView can add new loads.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    private final long newspaperId;

    private DetailedItem currentNewspaper;

    private NewspaperView view;

    private final RateDialogStorage rateDialogStorage;

    private final IssueData issueData;

    private final boolean toggleEnabled;

    /**
     * Incremented for each available initial page and passed to NewspaperItemFactory as its
     * pageCount, so refreshNewspaper posts the opened event only once it exceeds the newspaper's
     * page count.
     */
    private int adCount;

    /**
     * restoreState and the first load shown in a view clear this flag. While it is true, loads fetch ads fresh, post the viewed
     * event, resolve the start page, fire the enter pixel and handle the deep link.
     */
    private boolean firstLoad = true;

    /**
     * Distance between the last scrolled position and initialPage; onPageEnd hands it to the view.
     */
    private int pageOffset;

    private final DeepLinkPromptChecker deepLinkChecker = new DeepLinkPromptChecker();

    /**
     * Adapter position from onInitialPage; onPageScrolled measures pageOffset against it.
     */
    private int initialPage;

    /**
     * Null until the first load completes; getPageIndex and isPageAvailable throw
     * IllegalStateException before that.
     */
    private PagesManager pagesManager;

    /**
     * Adapter position in the page list, which also holds ad and end pages; set only by
     * onInitialPage and restoreState, and converted to a newspaper page index through
     * pagesManager.
     */
    private int currentPage;

    private final TrackingPixelsTrigger trackingPixelsTrigger;

    private final NewspaperFullySeenChecker fullySeenChecker;

    /**
     * Keeps the read-full pixel to a single trigger, and survives recreation through saveState.
     */
    private boolean allPagesSeen;

    public NewspaperPresenter(FavoriteStateManager favouriteManager, EventBus eventBus, SchedulerProvider schedulers, DataStorage dataStorage, SettingsStorage settingsStorage, ToggleSource toggleSource, RateDialogStorage rateDialogStorage, AdPageInserter adPageInserter, IssueData issueData, NewspaperRepository repository, TrackingPixelsTrigger trackingPixelsTrigger, NewspaperFullySeenChecker fullySeenChecker) {
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.favoriteStateManager = favouriteManager;
        this.eventBus = eventBus;
        this.schedulers = schedulers;
        this.repository = repository;
        this.adPageInserter = adPageInserter;
        this.dataStorage = dataStorage;
        this.settingsStorage = settingsStorage;
        this.newspaperId = issueData.getId();
        this.rateDialogStorage = rateDialogStorage;
        this.issueData = issueData;
        this.toggleEnabled = toggleSource.isEnabled();
        this.trackingPixelsTrigger = trackingPixelsTrigger;
        this.fullySeenChecker = fullySeenChecker;
    }

    /**
     * findById throws IllegalArgumentException when newspaperId is not in the loaded list.
     */
    private void initPagedNewspapers(List newspapers, long id) {
        NewspaperNavigator navigator = new NewspaperNavigator(newspapers);
        this.currentNewspaper = navigator.findById(id);
        this.pagedNewspapers = navigator.nextNewspaper(this.currentNewspaper);
    }

    /**
     * Only the first matching check acts; the last branch also needs an attached view.
     */
    private void handleDeepLink(Uri uri, DetailedItem newspaper) {
        DeepLinkPromptChecker checker = this.deepLinkChecker;
        if (checker.isLikePrompt(uri)) {
            this.openArticle(newspaper);
        } else if (checker.isSharePrompt(uri)) {
            this.onArticleOpened();
        } else if (checker.isSubscribePrompt(uri) && this.view != null) {
            this.view.showShareDialog(this.currentNewspaper, this.eventBus);
        }

    }

    private void maybeShowFavoriteDialog() {
        NewspaperView view;
        if ((view = this.view) != null && this.settingsStorage.isNotificationsEnabled() && this.favoriteStateManager.isNewspaperFavorite(this.currentNewspaper)) {
            view.showFavoriteDialog(this.currentNewspaper, this.eventBus);
        }

    }

    /**
     * The no-page state is hidden before the request starts, and the subscription goes into
     * disposables so detachView cancels a pending load.
     */
    private void loadNewspaper() {
        NewspaperView view;
        if ((view = this.view) != null) {
            view.hideNoPage();
        }

        this.disposables.add(this.repository.loadNewspapers(this.newspaperId, this.firstLoad).subscribeOn(this.schedulers.io()).observeOn(this.schedulers.ui()).subscribe((pageLists) -> {
            this.onPagesLoaded((PageLists)pageLists);
        }, (error) -> {
            this.handleLoadError((Throwable)error);
        }));
    }

    private void postNewspaperViewed(DetailedItem newspaper) {
        this.eventBus.post(new NewspaperViewedEvent(newspaper.getId(), newspaper.getTitle(), newspaper.getCategoryId(), newspaper.getPublisherName(), newspaper.getCategoryName()));
    }

    private void postViewedIfFirstLoad() {
        if (this.firstLoad) {
            this.postNewspaperViewed(this.currentNewspaper);
        }

    }

    /**
     * Events carry 1-based page numbers: pageIndex 0 is posted as page 1.
     */
    private void postPageViewed(int pageIndex) {
        this.eventBus.post(new PageViewedEvent(this.currentNewspaper.getId(), this.currentNewspaper.getTitle(), this.currentNewspaper.getCategoryId(), this.currentNewspaper.getPublisherName(), this.currentNewspaper.getCategoryName(), pageIndex + 1));
    }

    private void postPageEvent(int pageIndex) {
        this.eventBus.post(new PageEvent(this.currentNewspaper.getId(), this.currentNewspaper.getTitle(), this.currentNewspaper.getCategoryId(), this.currentNewspaper.getPublisherName(), this.currentNewspaper.getCategoryName(), pageIndex + 1));
    }

    /**
     * Errors from the check are dropped by the empty consumer, and no scheduler is set here, so
     * the result arrives on whatever thread evaluate emits on.
     */
    private void checkFullySeen(int pageIndex) {
        this.disposables.add(this.fullySeenChecker.evaluate(this.newspaperId, this.currentNewspaper.getEndDate(), pageIndex, PageStats.of(this.currentNewspaper)).subscribe((fullySeen) -> this.onFullySeenChecked((Boolean) fullySeen), io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    private void toggleFavorite(DetailedItem newspaper) {
        FavoriteToggler.toggleNewspaper(this.favoriteStateManager, eventBus, rateDialogStorage, newspaper);
        if(view != null) {
            view.showLoading();
        }
    }

    /**
     * Without inserts the pages are copied, so appending the end page later leaves the newspaper's
     * own page list untouched.
     */
    private List withAds(List adInserts, List pages) {
        return ListUtils.isNotEmpty(adInserts) ? this.adPageInserter.insertAds(pages, adInserts) : new ArrayList(pages);
    }

    private int getPageIndex() {
        PagesManager manager = this.pagesManager;
        if (manager != null) {
            return manager.getPageIndex(this.currentPage);
        } else {
            throw new IllegalStateException("pages manager not initialized");
        }
    }

    /**
     * The stored page applies only to the newspaper it was saved for; any other newspaper starts
     * at 0.
     */
    private int getLastShownPage(DetailedItem newspaper) {
        long lastNewspaperId = this.dataStorage.getLastNewspaperShownId();
        int lastPage = this.dataStorage.getLastNewspaperShownPage();
        return newspaper.getId() == lastNewspaperId ? lastPage : 0;
    }

    // a page number passed with the issue wins over the last shown page
    private int resolveInitialPage(DetailedItem newspaper) {
        Long number = this.issueData.getNumber();
        if (number == null) {
            return this.getLastShownPage(newspaper);
        } else {
            // Example: number 3 on a 10-page newspaper opens page 3; number 10 or -1 falls back to
            // 0.
            return number >= 0L && number < ListUtils.size(newspaper.getPages()) ? number.intValue() : 0;
        }
    }

    private void updateNavigationEnabled() {
        NewspaperView view = this.view;
        if (view != null) {
            view.setNavigationEnabled(this.isPageAvailable(this.currentPage));
        }

    }

    /**
     * When SessionManager2.isGoogleLoggedIn is true the view shows the offline message and scrolls
     * to the position; otherwise it only gets the loading state read from the toggle at
     * construction.
     */
    private void updateView(int itemCount, int page) {
        if (this.view != null) {
            if (SessionManager2.isGoogleLoggedIn()) {
                this.view.showOfflineMessage();
                this.view.scrollToPage(itemCount, page);
            } else {
              this.view.setLoadingState(this.toggleEnabled);
            }

        }
    }

    private boolean isPageAvailable(int position) {
        PagesManager manager = this.pagesManager;
        if (manager != null) {
            return manager.isPage(position);
        } else {
            throw new IllegalStateException("pages manager is not initialized!");
        }
    }

    /**
     * Toggles only a non-favourite newspaper, so this path adds a favourite and never removes one.
     */
    private void openArticle(DetailedItem newspaper) {
        if (!this.favoriteStateManager.isNewspaperFavorite(newspaper)) {
            this.toggleFavorite(newspaper);
        }

        NewspaperView view;
        if ((view = this.view) != null) {
            view.showArticle();
        }

    }

    private void postNewspaperItem(DetailedItem newspaper) {
        this.eventBus.post((new NewspaperItemFactory()).create(newspaper, this.adCount, this.getPageIndex()));
    }

    /**
     * The order matters: currentNewspaper must be set before the viewed event and the ad merge
     * read it, and the end page is appended after the ads so it stays last. The pages manager is
     * built even when no view is attached.
     */
    private void onPagesLoaded(PageLists pageLists) {
        this.initPagedNewspapers((List)pageLists.getFirst(), this.newspaperId);
        this.postViewedIfFirstLoad();
        List pages = this.withAds((List)pageLists.getSecond(), this.currentNewspaper.getPages());
        pages.add((new EndPageFactory()).toEndPage(this.pagedNewspapers));
        this.pagesManager = new PagesManager(pages, OrderedLabel.class);
        NewspaperView view;
        if ((view = this.view) != null) {
            view.showIssueInfo(this.currentNewspaper);
            this.eventBus.post(new NewspaperLoadedEvent(this.newspaperId, this.currentNewspaper.getCategoryId()));
            int page = this.currentPage;
            // The first load converts the resolved page index to a position; later loads keep
            // currentPage, for example one restored from state.
            if (this.firstLoad) {
                page = this.pagesManager.getPosition(this.resolveInitialPage(this.currentNewspaper));
            }

            this.view.showPages(pages, this.currentNewspaper, page);
            this.updateView(this.pagesManager.getItemCount(), page);
            this.view.hideContent();
            this.view.hideProgress();
            if (this.firstLoad) {
                this.trackingPixelsTrigger.triggerOnEnter(this.newspaperId);
                this.handleDeepLink(this.issueData.getUri(), this.currentNewspaper);
                // Reached only with a view attached, so a load that finishes without one leaves
                // the first-load steps for the next load.
                this.firstLoad = false;
            }
        }

    }

    private void onFullySeenChecked(boolean fullySeen) {
        if (!this.allPagesSeen && fullySeen) {
            this.allPagesSeen = true;
            this.trackingPixelsTrigger.triggerOnReadFull(this.newspaperId);
        }

    }

    private void handleLoadError(Throwable throwable) {
        // The repository delegates the mapping to ApiCallWrapper; the view shows the resulting
        // exception.
        ConnectionException exception = this.repository.toConnectionException(throwable);
        NewspaperView view;
        if ((view = this.view) != null) {
            view.showConnectionError(exception);
        }

    }

    public void onPageChanged() {
        // currentPage is posted as a 1-based adapter position, not mapped through pagesManager.
        int page = this.currentPage + 1;
        this.eventBus.post(new PageChangedEvent(this.currentNewspaper.getId(), page));
        NewspaperView view;
        if ((view = this.view) != null) {
            view.showContent();
        }

    }

    /**
     * Keys here must match restoreState; the ad list is stored only when non-empty, copied into
     * the ArrayList that putParcelableArrayList requires.
     */
    public void saveState(Bundle state) {
        state.putInt("page", this.currentPage);
        if (ListUtils.isNotEmpty(this.repository.getCachedNewspapers())) {
            state.putParcelableArrayList("ad_inserts_list", new ArrayList(this.repository.getCachedNewspapers()));
        }

        state.putBoolean("all_pages_seen_tracked", this.allPagesSeen);
    }

    public void onPageSelected() {
        // Positions that PagesManager.isPage rejects post no event and leave the view unchanged.
        if (this.isPageAvailable(this.currentPage)) {
            this.postPageEvent(this.getPageIndex());
            NewspaperView view;
            if ((view = this.view) != null) {
                view.showPageContent(this.currentNewspaper, this.getPageIndex());
            }
        }

    }

    public void reloadPage() {
        NewspaperView view;
        if ((view = this.view) != null) {
            view.showPageContent(this.currentNewspaper, this.getPageIndex());
        }

    }

    /**
     * Example: initialPage 4 and position 6 give pageOffset 2. Positions that are not pages, or a
     * scroll before the first load, show the no-page state.
     */
    public void onPageScrolled(int position) {
        this.pageOffset = position - this.initialPage;
        NewspaperView view;
        if ((view = this.view) != null) {
            if (this.currentNewspaper != null && this.isPageAvailable(position)) {
                int pageIndex = this.pagesManager.getPageIndex(position);
                view.showPageImage(this.currentNewspaper, pageIndex);
                view.showPageIndex(pageIndex);
            } else {
                view.showNoPage();
            }

            view.hidePageSelector();
        }

    }

    public void onPageEnd() {
        NewspaperView view;
        if ((view = this.view) != null) {
            view.showPageSelector();
            this.view.setPageOffset(this.pageOffset);
        }

    }

    /**
     * Reads currentNewspaper without a null check, so it needs a completed load; a deep link calls
     * it during the first load.
     */
    public void onArticleOpened() {
        DetailedItem newspaper = this.currentNewspaper;
        this.eventBus.post(new NewspaperSharedEvent(newspaper.getId(), newspaper.getTitle(), newspaper.getCategoryId(), newspaper.getPublisherName(), newspaper.getCategoryName()));
        NewspaperView view;
        if ((view = this.view) != null) {
            view.showPaperDetails(newspaper);
        }

    }

    /**
     * The duration is truncated to whole seconds: 2500 ms is sent as 2.
     */
    public void trackShare(String label, long durationMillis, boolean completed) {
        this.eventBus.post(new ShareEvent(this.currentNewspaper.getPublisherName(), this.currentNewspaper.getTitle(), this.currentNewspaper.getId(), label, TimeUnit.MILLISECONDS.toSeconds(durationMillis), completed));
    }

    public void trackComment(String source) {
        this.eventBus.post(new CommentEvent(this.currentNewspaper.getPublisherName(), this.currentNewspaper.getTitle(), this.currentNewspaper.getId(), source));
    }

    public void start() {
        this.loadNewspaper();
    }

    /**
     * Each attach starts a fresh load; start also loads, so calling both issues two loads.
     */
    public void attachView(NewspaperView view) {
        this.view = view;
        this.rateDialogStorage.markLastSeenNewspaper();
        this.loadNewspaper();
    }

    public void detachView() {
        // firstLoad and pagesManager are left as they are, so the reload on a later attach keeps
        // the current position.
        this.view = null;
      this.disposables.clear();
    }

    public void trackPageView(String label, int pageIndex) {
        EventBus eventBus = this.eventBus;
        DetailedItem newspaper = this.currentNewspaper;
        eventBus.post(new PageViewEvent(newspaper.getPublisherName(), this.currentNewspaper.getTitle(), this.currentNewspaper.getId(), label, pageIndex));
    }

    public void trackAdClick(String placementLabel, int pageIndex) {
        this.eventBus.post(new AdClickEvent(this.currentNewspaper.getPublisherName(), this.currentNewspaper.getTitle(), this.currentNewspaper.getId(), placementLabel, pageIndex));
    }

    /**
     * Also needs pagesManager, since the event includes the current page index.
     */
    public void refreshNewspaper() {
        DetailedItem newspaper = this.currentNewspaper;
        if (newspaper != null) {
            this.postNewspaperItem(newspaper);
        }

    }

    /**
     * With firstLoad false the next load keeps the restored position and takes ads from the
     * restored cache; a missing page key yields 0.
     */
    public void restoreState(Bundle state) {
        this.currentPage = state.getInt("page", 0);
        ArrayList adInserts;
        if (ListUtils.isNotEmpty(adInserts = state.getParcelableArrayList("ad_inserts_list"))) {
            this.repository.setCachedNewspapers(adInserts);
        }

        this.allPagesSeen = state.getBoolean("all_pages_seen_tracked");
        this.firstLoad = false;
    }

    public void onNewspaperLoaded() {
        // Toggles first, then reads the favourite state back for the bookmark.
        this.toggleFavorite(this.currentNewspaper);
        NewspaperView view;
        if ((view = this.view) != null) {
            view.setBookmarked(this.favoriteStateManager.isNewspaperFavorite(this.currentNewspaper));
            this.maybeShowFavoriteDialog();
        }

    }

    public void onNewspaperEmpty() {
        NewspaperView view = this.view;
        if (view != null) {
            // Without a loaded newspaper only navigation is disabled.
            if (this.currentNewspaper == null) {
                view.setNavigationEnabled(false);
                return;
            }

            view.updatePageCount(this.getPageIndex(), this.pagesManager.getPageCount());
            view.setBookmarked(this.favoriteStateManager.isNewspaperFavorite(this.currentNewspaper));
            this.updateNavigationEnabled();
        }

    }

    public void onInitialPage(int pageIndex) {
        // Throws IllegalStateException if called before the first load, because isPageAvailable
        // needs pagesManager.
        this.initialPage = pageIndex;
        this.currentPage = pageIndex;
        boolean pageAvailable = this.isPageAvailable(pageIndex);
        NewspaperView view;
        if ((view = this.view) != null) {
            view.setCurrentPage(pageIndex);
            view.updatePageCount(this.getPageIndex(), this.pagesManager.getPageCount());
            this.updateNavigationEnabled();
        }

        // Only real pages count toward adCount and trigger the fully-seen check and viewed event.
        if (pageAvailable) {
            this.adCount += 1;
            this.checkFullySeen(this.getPageIndex());
            this.postPageViewed(this.getPageIndex());
        }


    }

    public void onPageRequested(int pageIndex) {
        NewspaperView view = this.view;
        if (view != null) {
            if (this.pagesManager != null) {
                // Valid indexes run from 0 to getPageCount minus one; with 12 pages, index 12
                // shows the message. Valid ones are turned into a position for the view.
                if (pageIndex >= 0 && pageIndex < this.pagesManager.getPageCount()) {
                    view.showPageNumber(this.pagesManager.getPosition(pageIndex));
                } else {
                    view.showMessage(R.string.newspaper_presenter_text);
                }
            }
        }

    }

    public void onDownloadRequested() {
        DetailedItem newspaper = this.currentNewspaper;
        if (newspaper != null) {
            // Saves the page index with the newspaper id; getLastShownPage reads them back on a
            // later first load that has no page number.
            this.dataStorage.setLastNewspaperShown(this.getPageIndex(), newspaper.getId());
        }

    }
}
