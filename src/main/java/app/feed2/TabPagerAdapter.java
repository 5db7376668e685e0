/*
 * Maps four tab positions to their fragments, titles and classes, and posts events for each tab on
 * the event bus. Positions 0 to 3 are MainFragment, HomeFragment, NewspapersFragment and
 * ProfileHostFragment. Any other position gets an empty title, a null fragment, Fragment.class and
 * no event. pushTabLoader posts a click event and pushTabModel posts a view event; the tabs
 * fragment calls them in that order when it switches tabs.
 */
package app.feed2;

import app.pager.BaseFragmentPagerAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.event.CouponsClickEvent;
import app.analytics.event.FavouritesClickEvent;
import app.analytics.event.LeafletsClickEvent;
import app.analytics.event.ProfileClickEvent;

import app.analytics.feed.ViewCouponsEvent;
import app.analytics.feed.ViewFavouritesEvent;
import app.analytics.feed.ViewLeafletsEvent;
import app.analytics.feed.ViewProfileEvent;

import app.callbacks.Dismissible;

import app.favorites.HomeFragment;

import app.profile.ProfileHostFragment;

import events.EventBus;

import pl.brilevio.brilevio.R;

class TabPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * Used only to look up page title strings.
     */
    private Context context;
    private EventBus navigator;

    TabPagerAdapter(Context context, FragmentManager manager, EventBus navigator) {
        super(manager);
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * Posts the view event for a tab; the tabs fragment also calls this on its own from onResume.
     */
    void pushTabModel(int position) {
        switch (position) {
            case 0:
                navigator.post(new ViewCouponsEvent());
                break;

            case 1:
                navigator.post(new ViewFavouritesEvent());
                break;

            case 2:
                navigator.post(new ViewLeafletsEvent());
                break;

            case 3:
                navigator.post(new ViewProfileEvent());
                break;
        }
    }

    @Override
    public int getCount() {
        // Fixed at four, so positions used elsewhere must stay within 0 to 3.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.coupons);
        } else if (position == 1) {
            return context.getString(R.string.favourites);
        } else if (position == 2) {
            return context.getString(R.string.leaflets);
        } else if (position == 3) {
            return context.getString(R.string.profile);
        }
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment instance.
        if (position == 0) {
            return MainFragment.newInstance();
        } else if (position == 1) {
            return HomeFragment.newInstance();
        } else if (position == 2) {
            return NewspapersFragment.newInstance();
        } else if (position == 3) {
            return ProfileHostFragment.newInstance();
        }
        return null;
    }

    /**
     * Gives the class for a position without creating the fragment; MainTabsFragment checks it for
     * ToolbarlessFragment.
     */
    public Class getItemClass(int position) {
        if (position == 0) {
            return MainFragment.class;
        } else if (position == 1) {
            return HomeFragment.class;
        } else if (position == 2) {
            return NewspapersFragment.class;
        } else if (position == 3) {
            return ProfileHostFragment.class;
        } else {
            return Fragment.class;
        }
    }

    void notifyTabVisible(int position) {
        // Looks up the fragment the base adapter holds for this position, and only a Dismissible
        // one is told to dismiss.
        Fragment fragment = getFragment(position);
        if (fragment instanceof Dismissible) {
            ((Dismissible) fragment).dismiss();
        }
    }

    /**
     * Click event for the chosen tab, posted before its view event.
     */
    void pushTabLoader(int position) {
        switch (position) {
            case 0:
                navigator.post(new CouponsClickEvent());
                break;

            case 1:
                navigator.post(new FavouritesClickEvent());
                break;

            case 2:
                navigator.post(new LeafletsClickEvent());
                break;

            case 3:
                navigator.post(new ProfileClickEvent());
                break;
        }
    }
}
