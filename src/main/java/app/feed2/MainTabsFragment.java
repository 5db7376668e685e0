/*
 * Hosts four tabs in a pager with paging turned off, and a page indicator drives the tab changes.
 * onCreateView injects the dependencies, then builds the pager and the indicator. Selecting a tab
 * shows or hides the toolbar, has the adapter post click and view events, and clears that tab's
 * marker. Markers come from the favorites manager's dirty flag for tab 1, which is watched between
 * onResume and onPause, and from the stored new-messages flag for tab 3. The selected tab survives
 * recreation through saved state, two reloads within three seconds finish the activity, and
 * onResume may show the rating dialog.
 */
package app.feed2;

import util.LinkOpener;

import app.ui.tabs.PageIndicator;

import views.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.feedback.rate_us.RateUsActivity;
import pl.brilevio.brilevio.view.views.NonSlidingViewPager;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

import app.callbacks.ToolbarlessFragment;

import app.core.FavoriteStateManager;

import app.rating.RatingListener;

import app.support.PromptEligibility;

import app.ui.tabs.TabSelectionListener;

import events.EventBus;

import app.ui.snackbar.Snackbars;

import app.ratedialog.RatingDialogFragment;

public class MainTabsFragment extends Fragment
        implements TabSelectionListener, Reloadable, FavoriteStateManager.FavoriteChangeListener, RatingListener {

    /**
     * Three seconds in milliseconds: the window in which a second reload exits.
     */
    private static final long BACK_PRESS_DELAY = TimeUnit.SECONDS.toMillis(3);

    protected PageIndicator tabIndicator;
    protected Toolbar toolbar;
    protected FrameLayout container;
    protected FrameLayout bottomContainer;
    protected NonSlidingViewPager viewPager;
    protected List tabViews;

    EventBus navigator;

    FavoriteStateManager ratingDialog;

    PromptEligibility rateUsGate;

    /**
     * Time of the last reload in epoch milliseconds, zero until the first one.
     */
    private long lastBackPressTime;
    /**
     * Tab to start on, read from the arguments on first creation and from saved state after
     * recreation.
     */
    private int initialTab;
    /**
     * Whether the current tab's view event was posted since the last pause; onResume posts it only
     * when this is false.
     */
    private boolean tabsInitialized;
    private TabPagerAdapter pagerAdapter;

    private void showErrorSnackbar(int requestCode) {
        // Only request codes 331 and 332 show a message, and both show the same one; any other
        // code does nothing.
        switch (requestCode) {
            case 331:
                Snackbars.make(container, getString(R.string.login_fb_account_required), getString(R.string.main_tabs_fragment_text), -1).show();
                break;

            case 332:
                Snackbars.make(container, getString(R.string.login_fb_account_required), getString(R.string.main_tabs_fragment_text), -1).show();
                break;
        }
    }


    private void onTabChanged(int position) {
        // Opening tab 3 clears the stored new-messages flag, and then the chosen tab's marker is
        // cleared.
        if (position == 3) {
            DataStorage.getInstance(getContext()).setHasNewMessages(false);
        }
        tabIndicator.setItemSelected(position, false);
    }

    private void refreshTabBadges() {
        // Registers for favorite changes on each resume and onPause removes it again, so the two
        // calls must stay paired.
        ratingDialog.addListener(this);
        boolean favoritesDirty = ratingDialog.isDirty();
        tabIndicator.setItemSelected(1, favoritesDirty);
    }

    private void setupTabs() {
        // Both color arrays and the icon array hold one entry per tab, in the order of the
        // adapter's four pages.
        int[] activeIndicatorColor = new int[4];
        int tabColor = ContextCompat.getColor(requireContext(), R.color.color_main_tabs_fragment);
        activeIndicatorColor[0] = tabColor;
        activeIndicatorColor[1] = tabColor;
        activeIndicatorColor[2] = tabColor;
        activeIndicatorColor[3] = tabColor;
        int[] inactiveIndicatorColor = new int[4];
        int inactiveColor = ContextCompat.getColor(requireContext(), R.color.grey_alpha_80);
        inactiveIndicatorColor[0] = inactiveColor;
        inactiveIndicatorColor[1] = inactiveColor;
        inactiveIndicatorColor[2] = inactiveColor;
        inactiveIndicatorColor[3] = inactiveColor;
        int[] icons = {R.drawable.selector_tab_coupons, R.drawable.selector_tab_favourites, R.drawable.selector_tab_leaflets, R.drawable.selector_tab_profile};

        // navigator must already be injected here, because the adapter posts all its events
        // through it.
        pagerAdapter = new TabPagerAdapter(getContext(), getChildFragmentManager(), navigator);

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages alive on each side of the current one, with swipe paging turned
        // off.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPagingEnabled(false);
        viewPager.setCurrentItem(initialTab);
        viewPager.setPageTransformer(true, this::animatePageTransform);

        tabIndicator.setupWithViewPager(viewPager, inactiveIndicatorColor, activeIndicatorColor, icons);
        tabIndicator.setListener(this);
        tabIndicator.setSelectedPosition(initialTab);

        DataStorage ds = DataStorage.getInstance(getContext());

        // Tab 3 gets its marker when new messages are stored.
        boolean showDot = ds.hasNewMessages();
        tabIndicator.setItemSelected(3, showDot);
    }

    private void animatePageTransform(View view, float position) {
        // The same bottom-to-middle animation starts on every page the pager transforms, whatever
        // its position.
        Context ctx = getActivity();

        int animId = R.anim.transc_transition_bottom_to_middle;

        Animation animation = AnimationUtils.loadAnimation(ctx, animId);
        view.startAnimation(animation);
    }

    private void updateTabFragments(int position) {
        // Posts the tab's click event and then its view event, and marks the tab as initialized so
        // onResume doesn't post the view event again.
        pagerAdapter.pushTabLoader(position);
        pagerAdapter.pushTabModel(position);
        tabsInitialized = true;
    }

    /**
     * showRateDialog is stored as the session-start flag that onCreate reads.
     */
    public static MainTabsFragment newInstance(int initialTab, boolean showRateDialog) {
        Bundle bundle = new Bundle();
        bundle.putInt("ARGS_INIT_TAB", initialTab);
        bundle.putBoolean("ARGS_SESSION_START", showRateDialog);
        MainTabsFragment fragment = new MainTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    // Finishes the activity only when called again within BACK_PRESS_DELAY.
    private void handleExitRequest() {
        // With a previous call at 10000 ms and now at 12500 ms, 13000 > 12500, so the activity
        // finishes; at 13500 ms a snackbar shows instead. On the first call lastBackPressTime is
        // zero, so the snackbar shows.
        if (lastBackPressTime + BACK_PRESS_DELAY > System.currentTimeMillis()) {
            requireActivity().finish();
        } else {
            Snackbars.make(container, getString(R.string.message_press_back_again_to_exit), getString(R.string.ok), -1).show();
        }
    }


    @Override
    public void onTabSelected(int position) {
        // A tab whose fragment class implements ToolbarlessFragment hides the toolbar. An unknown
        // position yields Fragment.class, which keeps the toolbar visible.
        boolean isToolbarLessTab = ToolbarlessFragment.class.isAssignableFrom(pagerAdapter.getItemClass(position));
        ViewUtils.setVisible(toolbar, !isToolbarLessTab);

        // When the pager page matches the indicator's selection, the adapter only dismisses that
        // page's fragment, and only if it is Dismissible; otherwise the tab's click and view
        // events are posted.
        if (viewPager.getCurrentItem() == tabIndicator.getSelectedPosition()) {
            pagerAdapter.notifyTabVisible(position);
        } else {
            updateTabFragments(position);
        }

        onTabChanged(position);
    }


    @Override
    public void reload() {
        // Checks against the previous call's time before it records the new one; with the two
        // steps swapped, every call would finish the activity.
        handleExitRequest();

        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onChanged(boolean dirty) {
        // The favorites dirty flag drives the marker on tab 1.
        tabIndicator.setItemSelected(1, dirty);
    }

    @Override
    public void onRatingSelected(int rating) {
        RateUsActivity.startWithRate(this, rating);
    }

    public int getCurrentTab() {
        // Returns 0 before onCreateView has built the indicator.
        if (tabIndicator != null) {
            return tabIndicator.getSelectedPosition();
        } else
            return 0;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the request-code switch.
        if (resultCode == Activity.RESULT_OK) {
            showErrorSnackbar(requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            initialTab = getArguments().getInt("ARGS_INIT_TAB");
            // Tabs opened for a new session count it; the rating prompt waits for three.
            if (getArguments().getBoolean("ARGS_SESSION_START")) {
                UserPreferences.getInstance(requireContext()).incrementSessionsCountForCart();
            }
        } else {
            // After recreation the tab saved in onSaveInstanceState is used, and the session isn't
            // counted again.
            initialTab = savedInstanceState.getInt("BUNDLE_INIT_TAB");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_tabs, container, false);
        this.container = root.findViewById(R.id.container_tabs);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.toolbar = root.findViewById(R.id.main_tabs_toolbar);
        this.bottomContainer = root.findViewById(R.id.bid_live_static_layout);
        // The order must match tab indices 0 to 3 as used by the adapter, the icons and the marker
        // positions.
        this.tabViews = Arrays.asList(root.findViewById(R.id.tab_coupons), root.findViewById(R.id.tab_favourites), root.findViewById(R.id.tab_newspapers), root.findViewById(R.id.tab_profile));

        Activity activity = requireActivity();
        BrilevioApplication app = (BrilevioApplication) activity.getApplication();
        // Injection runs before setupTabs, which needs navigator, and before onResume, which uses
        // ratingDialog and rateUsGate.
        app.appComponent().injectMainTabs(this);
        tabIndicator = new PageIndicator(getContext(), tabViews);

        setupTabs();

        return root;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Reset so the next onResume posts the current tab's view event again.
        tabsInitialized = false;
        ratingDialog.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        int position = tabIndicator.getSelectedPosition();
        refreshTabBadges();
        // Posts the current tab's view event only when the tab isn't already marked initialized.
        if (!tabsInitialized) {
            pagerAdapter.pushTabModel(position);
            tabsInitialized = true;
        }
        // The rating dialog appears only when the gate allows it and the device can open links.
        if (rateUsGate.shouldShowPrompt() && LinkOpener.canOpenLinks(getContext())) {
            RatingDialogFragment.show(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads back after recreation.
        outState.putInt("BUNDLE_INIT_TAB", tabIndicator.getSelectedPosition());
    }
}
