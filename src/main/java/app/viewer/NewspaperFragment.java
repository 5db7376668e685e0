/*
 * Hosts the newspaper reader: a ViewPager of issue pages with a seek bar, previous and next
 * arrows, a toolbar menu, an ad container, and error, empty and loading states. The fragment is
 * the passive view of NewspaperPresenter. onCreate reads the arguments, and onActivityCreated
 * injects dependencies, restores saved state and attaches the view. The presenter then calls the
 * view methods to fill the widgets built in onCreateView. Menu, seek bar, arrow and ad callbacks
 * flow back into presenter methods. Several callbacks also need loadingIndicator, pagerAdapter or
 * menuHolder, which showOfflineMessage, showPages and onCreateOptionsMenu create.
 */
package app.viewer;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import common.ColumnCalculator;
import common.DateFormatter;
import common.DialogHelper;
import permissions.PermissionHelper;
import views.ViewUtils;
import paging.PageChangeTracker;
import viewer.PageNavigable;
import app.callbacks.Reloadable;
import ui.ToolbarHelper;

import ads.banner.AdManagerBannerAd;

import app.solranor.AdHost;
import app.solranor.SolraNorCallbacks;
import app.solranor.NewspaperPageFactory;
import app.ads.AdLoader;
import app.ads.AdLoaderContainer;
import app.brand.FavoriteToggler;
import app.deeplink.DeepLinkUrlBuilder;
import app.download.Flag;
import app.intents.IntentLauncher;
import app.news.IssueData;
import app.news.NewspaperPresenter;
import app.news.NewspaperView;
import app.support.SnackbarHelper;
import app.util.MenuItemStyler;
import app.util2.StringUtils;
import app.views.ErrorListener;
import shared.SharedInstance;

import events.EventBus;
import items.DetailedItem;
import injection2.DaggerInjector;
import injection2.AppModule;
import loaders.AdLoaderFactory;
import events.EventHandler;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.newspaper.SavingNewspaperPageIntentService;
import pl.brilevio.brilevio.service.favoritesync.FavoriteSyncChangeIntentService;

public class NewspaperFragment extends Fragment implements ErrorListener, NewspaperView, SolraNorCallbacks, PageNavigable {
    /**
     * Package-private so NewspaperFieldInjector can assign these four fields.
     */
    NewspaperPresenter presenter;
    DeepLinkUrlBuilder linkResolver;
    IntentLauncher shareHelper;
    AdLoaderFactory tutorialFactory;
    /**
     * These are passed into IssueData by injectDependencies.
     */
    private List<Long> newspaperIds;
    private Long initialPage;
    private long newspaperId;
    /**
     * Created in onCreateView from the layout holder.
     */
    private ReaderViews views;
    private NewspaperPagerAdapter pagerAdapter;
    /**
     * Assigned only in showOfflineMessage. The page-image, index, preview and selector methods
     * therefore depend on that call having run.
     */
    private LoadingIndicator loadingIndicator;
    private ToolbarMenuHolder menuHolder;
    private AdLoaderContainer tutorial;
    private NewspaperLayoutHolder layout;
    /**
     * Both page listeners are kept so that showPages can detach the previous pair before adding
     * new ones for a new adapter.
     */
    private PageChangeTracker pageChangeListener;
    private ViewPager.OnPageChangeListener pageSelectedListener;
    private final SnackbarHelper helper = new SnackbarHelper();
    /**
     * onProgressChanged forwards every progress change, including those set from code, which is
     * why setCurrentPage detaches this listener while it writes.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
            NewspaperFragment.this.presenter.onPageScrolled(i);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The static accessors reach the outer fields, and the preview is anchored on the seek
            // bar while the thumb is dragged.
            NewspaperFragment.getLoadingIndicator(NewspaperFragment.this).showPreview(NewspaperFragment.getViews(NewspaperFragment.this).getSeekBar());
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            NewspaperFragment.this.presenter.onPageEnd();
        }
    };

    private void onNextClicked(View view) {
        scrollPage(1);
    }

    /**
     * Reports the root height to the adapter on every layout. While the page tracker is active,
     * the root is also shifted down by its own height.
     */
    private void onTopLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        onPageHeightChanged(v.getHeight());
        if (this.pageChangeListener != null && this.pageChangeListener.isActive()) {
            v.setTranslationY((float) v.getHeight());
        }
    }

    private void onBottomLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        onPageHeightChanged(v.getHeight());
    }

    /**
     * initialPage is stored only when it is given, so readArguments can tell a missing page apart
     * from page 0.
     */
    public static NewspaperFragment newInstance(long newspaperId, Long initialPage) {
        Bundle arguments = new Bundle();
        arguments.putLong("newspaper_id", newspaperId);
        if (initialPage != null) {
            arguments.putSerializable("initialDeepLinkPage", initialPage);
        }
        NewspaperFragment newspaperFragment = new NewspaperFragment();
        newspaperFragment.setArguments(arguments);
        return newspaperFragment;
    }

    /**
     * The list is copied into an ArrayList because putSerializable needs a Serializable, and the
     * List interface is not one.
     */
    public static NewspaperFragment newInstanceForIds(long id, List<Long> newspaperIds) {
        Bundle arguments = new Bundle();
        arguments.putLong("newspaper_id", id);
        arguments.putSerializable("newspaper_ids", new ArrayList(newspaperIds));
        NewspaperFragment newspaperFragment = new NewspaperFragment();
        newspaperFragment.setArguments(arguments);
        return newspaperFragment;
    }

    /**
     * Maps menu ids to presenter calls. Unknown ids are ignored, yet onOptionsItemSelected still
     * reports the item as handled.
     */
    private void handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.favorite:
                this.presenter.onPageSelected();
                return;
            case R.id.id_newspaper_fragment_2:
                this.presenter.onNewspaperLoaded();
                return;
            case R.id.id_newspaper_fragment_3:
                this.presenter.onPageChanged();
                return;
            case R.id.share:
                this.presenter.onArticleOpened();
                return;
            default:
                return;
        }
    }

    private void showFile(String url) {
        this.shareHelper.launch(getActivity(), url);
    }

    private void saveNewspaperPage(DetailedItem item, int pageNumber) {
        SavingNewspaperPageIntentService.enqueue(getContext(), item.getPageUrl(pageNumber), item, pageNumber);
    }

    /**
     * Request code 5 is matched again in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        PermissionHelper.requestPermission((Fragment) this, 5, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * These static accessors let the anonymous listeners reach private fields.
     */
    static NewspaperPagerAdapter getPagerAdapter(NewspaperFragment fragment) {
        return fragment.pagerAdapter;
    }

    static ReaderViews getViews(NewspaperFragment fragment) {
        return fragment.views;
    }

    static LoadingIndicator getLoadingIndicator(NewspaperFragment fragment) {
        return fragment.loadingIndicator;
    }

    /**
     * Moves the pager by offset pages with smooth scrolling. For example, current item 4 with
     * offset -1 targets item 3.
     */
    private void scrollPage(int offset) {
        this.views.getPager().setCurrentItem(this.views.getPager().getCurrentItem() + offset, true);
    }

    /**
     * getSerializable returns null for an absent key, so newspaperIds is null for fragments
     * created by newInstance.
     */
    private void readArguments(Bundle arguments) {
        this.newspaperId = arguments.getLong("newspaper_id");
        this.newspaperIds = (List) arguments.getSerializable("newspaper_ids");
        if (arguments.containsKey("initialDeepLinkPage")) {
            this.initialPage = (Long) arguments.getSerializable("initialDeepLinkPage");
        }
    }

    /**
     * Packs the arguments and the activity intent's data Uri into an IssueData and passes it to
     * the injector through AppModule. This requires an attached activity whose application is a
     * BrilevioApplication.
     */
    private void injectDependencies() {
        IssueData issueData = new IssueData(this.newspaperId, this.initialPage, newspaperIds, requireActivity().getIntent().getData());
        DaggerInjector.builder()
                .dependencies(((BrilevioApplication) this.requireActivity().getApplication()).getDependencies())
                .module(new AppModule(issueData))
                .build()
                .inject(this);
    }

    private void onPreviousClicked(View v) {
        scrollPage(-1);
    }

    @Override
    public void showLoading() {
        FavoriteSyncChangeIntentService.startSync(this.requireContext());
    }

    @Override
    public void setPageOffset(int offset) {
        scrollPage(offset);
    }

    @Override
    public void seekToPage(int page) {
        this.presenter.onPageRequested(page);
    }

    @Override
    public void onAdClicked(String adData, int position) {
        this.presenter.trackPageView(adData, position);
    }

    /**
     * Passes a layout height to the adapter, which forwards it to its page fragments and page
     * factory. The call is ignored until showPages has created an adapter.
     */
    public void onPageHeightChanged(int height) {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.onPageSelected(height);
        }
    }

    @Override
    public void showShareDialog(DetailedItem item, EventBus events) {
        new FavoriteToggler(getActivity(), events).addFavorite(this.views.getOverlayFrame(), item.getBrandId(), item.getBrandName(), item.getBrandImage(), false);
    }

    @Override
    public void onAdProgress(String adData, long time, boolean isNative) {
        this.presenter.trackShare(adData, time, isNative);
    }

    @Override
    public void setBookmarked(boolean bookmarked) {
        // The share menu item's look follows the bookmarked flag.
        MenuItemStyler.applyToMenuItem(this.requireContext(), this.menuHolder.getShareItem(), bookmarked);
    }

    @Override
    public void showIssueInfo(DetailedItem item) {
        String rawTitle = item.getTitle();
        // The toolbar is left unchanged when the title is empty. Otherwise the title is
        // upper-cased, and the subtitle carries the formatted end date.
        if (StringUtils.isNotEmpty(rawTitle)) {
            String subtitle = this.getString(R.string.to, DateFormatter.format(item.getEndDate()));
            ToolbarHelper.setTitleAndSubtitle((AppCompatActivity) this.requireActivity(), rawTitle.toUpperCase(), subtitle);
        }
    }

    @Override
    public void onAdViewable(String adData, int position) {
        this.presenter.trackAdClick(adData, position);
    }

    @Override
    public void setCurrentPage(int page) {
        // Detaching first keeps setProgress from firing onProgressChanged, which would send the
        // presenter's own page straight back to it.
        this.views.getSeekBar().setOnSeekBarChangeListener(null);
        this.views.getSeekBar().setProgress(page);
        this.views.getSeekBar().setOnSeekBarChangeListener(this.seekListener);
    }

    @Override
    public void showFavoriteDialog(DetailedItem item, EventBus events) {
        new FavoriteToggler(this.getContext(), events).addFavoriteIfMissing(this.views.getOverlayFrame(), item.getBrandId(), item.getBrandName(), item.getBrandImage());
    }

    @Override
    public void showNoPage() {
        this.loadingIndicator.setVisible(false);
    }

    @Override
    public void onAdClosed(String adData) {
        this.presenter.trackComment(adData);
    }

    @Override
    public void showPageContent(DetailedItem item, int pageNumber) {
        // Below API 30, saving a page needs WRITE_EXTERNAL_STORAGE. Without it the permission is
        // requested instead of saving, and onRequestPermissionsResult calls presenter.reloadPage
        // once it is granted.
        if (Build.VERSION.SDK_INT < 30 && !PermissionHelper.hasPermission(this.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.requestStoragePermission();
        } else {
            this.saveNewspaperPage(item, pageNumber);
        }
    }

    @Override
    public void hideNoPage() {
        this.layout.showEmpty();
    }

    @Override
    public void hideProgress() {
        this.layout.showLoading();
    }

    @Override
    public void showContent() {
        // Only the fragment at the current pager position is reloaded, and only when it implements
        // Reloadable.
        Object fragmentAtPosition = this.pagerAdapter.getFragment(this.views.getPager().getCurrentItem());
        if (fragmentAtPosition instanceof Reloadable) {
            ((Reloadable) fragmentAtPosition).reload();
        }
    }

    @Override
    public void setNavigationEnabled(boolean enabled) {
        // menuHolder is null until onCreateOptionsMenu runs, so earlier calls are dropped.
        if (this.menuHolder != null) {
            this.menuHolder.setMenuItemsVisible(enabled);
        }
    }

    @Override
    public void showPageImage(DetailedItem item, int pageNumber) {
        String pageUrl = item.getPageUrl(pageNumber);
        // A page with no URL hides the indicator instead of loading an image.
        if (pageUrl != null) {
            this.loadingIndicator.setVisible(true);
            this.loadingIndicator.loadImage(pageUrl);
            return;
        }
        this.loadingIndicator.setVisible(false);
    }

    @Override
    public void showPageNumber(int index) {
        // The page index is shifted by the adapter's offset to get a pager position. For example,
        // offset 1 and index 3 give item 4.
        this.views.getPager().setCurrentItem(this.pagerAdapter.getOffset() + index);
    }

    @Override
    public void onRetry() {
        this.presenter.start();
    }

    @Override
    public void showConnectionError(ConnectionException e) {
        this.layout.errorView.setErrorParams(e.getKind());
        this.layout.showError();
    }

    @Override
    public void showPaperDetails(DetailedItem item) {
        DialogHelper.show(this.requireActivity(), this.getString(R.string.newspaper_details), this.getString(R.string.newspaper_details_text, item.getTitle(), this.linkResolver.buildStoreUrl(this.getContext(), item.getId())));
    }

    @Override
    public void scrollToPage(int maxPage, int currentPage) {
        ViewUtils.show(this.views.getBottomBar());
        // With one page or none, the seek bar is disabled and keeps whatever range and listener it
        // had before. The arrows are wired in either case.
        boolean hasMultiplePages = maxPage > 1;
        ViewUtils.setEnabled(this.views.getSeekBar(), hasMultiplePages);
        if (hasMultiplePages) {
            this.views.getSeekBar().setMax(maxPage - 1);
            this.views.getSeekBar().setProgress(currentPage);
            this.views.getSeekBar().setOnSeekBarChangeListener(this.seekListener);
        }
        this.views.getPrevButton().setOnClickListener((view) -> {
            onPreviousClicked(view);
        });
        this.views.getNextButton().setOnClickListener((view) -> {
            onNextClicked(view);
        });
    }

    @Override
    public void showMessage(int message) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.getContext(), message, 0).show();
    }

    @Override
    public void hideContent() {
        this.requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void onCancel() {
        this.requireActivity().finish();
    }

    @Override
    public void showPages(List pages, DetailedItem item, int startPosition) {
        // Listeners bound to the previous adapter are removed first, so the pager never reports to
        // a discarded adapter.
        if (this.pageChangeListener != null) {
            this.views.getPager().removeOnPageChangeListener(this.pageChangeListener);
        }
        if (this.pageSelectedListener != null) {
            this.views.getPager().removeOnPageChangeListener(this.pageSelectedListener);
        }
        this.pagerAdapter = new NewspaperPagerAdapter(this.getChildFragmentManager(), new NewspaperPageFactory(pages, item));
        // The predicate marks ad pages as those whose object is an AdHost.
        this.pageChangeListener = new PageChangeTracker(this.views.getRoot(), this.pagerAdapter, (page) -> page instanceof AdHost);
        // The pager keeps as many offscreen pages as columnCount reports for this context.
        this.views.getPager().setOffscreenPageLimit(ColumnCalculator.columnCount(this.getContext()));
        this.pageSelectedListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NewspaperPresenter presenter = NewspaperFragment.this.presenter;
                // Converts the pager position to the factory's page number before the presenter
                // sees it.
                presenter.onInitialPage(NewspaperFragment.getPagerAdapter(NewspaperFragment.this).getPageNumber(position));
            }
        };
        // Both listeners are added before setCurrentItem, so the jump to startPosition reaches the
        // presenter and the tracker.
        this.views.getPager().addOnPageChangeListener(this.pageSelectedListener);
        this.views.getPager().addOnPageChangeListener(this.pageChangeListener);
        this.views.getPager().setAdapter(this.pagerAdapter);
        this.views.getPager().setCurrentItem(this.pagerAdapter.getOffset() + startPosition);
        // A new adapter starts at position 0, and the pager tells no selection of the position it
        // is already on: the first page is selected here.
        if (this.pagerAdapter.getOffset() + startPosition == 0) {
            this.presenter.onInitialPage(this.pagerAdapter.getPageNumber(0));
        }
    }

    @Override
    public void showPageIndex(int index) {
        this.loadingIndicator.setIndex(index);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: injection supplies the presenter, and saved state is restored before the
        // view is attached.
        super.onActivityCreated(savedInstanceState);
        this.injectDependencies();
        if (savedInstanceState != null) {
            this.presenter.restoreState(savedInstanceState);
        }

        this.presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        Bundle arguments = this.getArguments();
        // Arguments are required, so create this fragment with newInstance or newInstanceForIds.
        if (arguments == null) {
            throw new IllegalStateException("arguments bundle could not be null");
        } else {
            this.readArguments(arguments);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_newspaper, menu);
        // menuHolder exists from here on, and the presenter is told once the menu is ready.
        this.menuHolder = new ToolbarMenuHolder(menu);
        this.presenter.onNewspaperEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_newspaper, container, false);
        this.layout = new NewspaperLayoutHolder(rootView);
        this.layout.errorView.setListener(this);
        this.views = this.layout.getViewHolder();
        this.layout.getViewHolder().getRoot().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            onTopLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
        this.layout.getViewHolder().getBottomBar().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            onBottomLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = this.getActivity();
        // refreshNewspaper runs only when the fragment is leaving for good, either removed or with
        // its activity finishing, and not when it is recreated. The view is detached and the ad
        // container destroyed in every case.
        if (this.isRemoving() || activity != null && activity.isFinishing()) {
            this.presenter.refreshNewspaper();
        }
        this.presenter.detachView();
        if (this.tutorial != null) {
            this.tutorial.destroy();
        }
    }

    @EventHandler
    public void onEvent(Flag flag) {
        // Fades the bottom bar out while the Flag is enabled and back in when it is not. Events
        // arrive only while the fragment is registered between onResume and onPause.
        this.views.getBottomBar().animate().alpha(flag.isEnabled() ? 0.0f : 1.0f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.handleMenuItem(item);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume limit Flag events to the resumed
        // fragment. The ad container is paused and resumed alongside.
        this.presenter.onDownloadRequested();
        SharedInstance.getInstance().unregister(this);
        if (this.tutorial != null) {
            this.tutorial.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grantResults value of 0 is PackageManager.PERMISSION_GRANTED. An empty array, as from
        // a cancelled request, is ignored.
        if (requestCode == 5 && grantResults.length > 0 && grantResults[0] == 0) {
            this.presenter.reloadPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedInstance.getInstance().register(this);
        if (this.tutorial != null) {
            this.tutorial.resume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.presenter.saveState(outState);
    }

    @Override
    public void setLoadingState(boolean loading) {
        // The loading flag decides whether the banner uses personalized ads.
        AdManagerBannerAd banner = new AdManagerBannerAd.BannerAdBuilder(this.requireContext(), this.getString(R.string.bannerNewspaperId))
                .setPersonalizedAds(loading)
                .build();

        // URLs clicked inside the loader open through shareHelper via showFile.
        AdLoader loader = this.tutorialFactory.create(this.requireActivity(), this.newspaperId, ContextCompat.getColor(this.requireContext(), R.color.black), (url) -> {
            showFile(url);
        });

        // Any earlier container is destroyed and replaced, so later lifecycle calls reach only the newest one.
        if (this.tutorial != null) {
            // Destroys any earlier container before it is replaced.
            this.tutorial.destroy();
        }
        this.tutorial = new AdLoaderContainer(this.views.root, loader, banner);
        this.tutorial.start();
    }

    @Override
    public void showOfflineMessage() {
        this.loadingIndicator = new LoadingIndicator(this.getContext());
    }

    @Override
    public void updatePageCount(int currentPage, int maxPage) {
        // The page count is shown one-based. For example, currentPage 0 of 12 reads 1/12.
        String label = String.valueOf(currentPage + 1) + "/" + String.valueOf(maxPage);
        if (this.menuHolder != null) {
            this.menuHolder.getFavoriteItem().setTitle(label);
        }
    }

    @Override
    public void showPageSelector() {
        this.loadingIndicator.show();
    }

    @Override
    public void hidePageSelector() {
        // The selector is hidden relative to the seek bar.
        this.loadingIndicator.hideView(this.views.getSeekBar());
    }

    @Override
    public void showArticle() {
        helper.showError(getActivity(), views.getOverlayFrame());
    }
}
