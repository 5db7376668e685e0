/*
 * Hosts one child fragment in R.id.content and switches it between FavoritesFragment and
 * BrandFilterFragment. A fresh FavoritesFragment is shown on first creation, on a RefreshEvent, on
 * an OK result for request 9651, after a recent prize win, or when favorites are dirty while
 * BrandFilterFragment is shown. A refresh request from a child switches to BrandFilterFragment.
 * Event handling is registered only between onResume and onPause, and dismiss and
 * visibility-driven reloads are passed on to the child.
 */
package app.favorites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.callbacks.Dismissible;
import app.callbacks.Reloadable;
import app.core.FavoriteStateManager;
import app.download.RefreshEvent;
import events.EventHandler;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.storage.DataStorage;
import shared.SharedInstance;
import ui.brand.BrandFilterFragment;

public class HomeFragment extends Fragment implements RefreshListener, Dismissible {

    /**
     * Set by HomeFragmentInjector during inject. Its dirty flag decides whether the favorites list
     * is shown again.
     */
    FavoriteStateManager prefs;

    private Fragment getChildFragment() {
        return getChildFragmentManager().findFragmentById(R.id.content);
    }

    private void showChild(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .commitAllowingStateLoss();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Only children that implement Reloadable are reloaded; FavoritesFragment reloads its list.
     */
    private void resumeChild() {
        Fragment child = getChildFragment();
        if (child instanceof Reloadable) {
            ((Reloadable) child).reload();
        }
    }

    private void refreshIfNeeded() {
        DataStorage storage = DataStorage.getInstance(getContext());
        if (isFavoritesPending() || storage.wasPrizeWonRecently()) {
            showChild(FavoritesFragment.newInstance());
            // Cleared only after the swap, so a recent prize triggers a single reload.
            storage.setWonPrizeRecently(false);
        }
    }

    private boolean isFavoritesPending() {
        return getChildFragment() instanceof BrandFilterFragment && prefs.isDirty();
    }

    @Override
    public void onRefreshRequested() {
        showChild(BrandFilterFragment.newInstance());
    }

    @Override
    public void dismiss() {
        Fragment child = getChildFragment();
        if (child instanceof Dismissible) {
            ((Dismissible) child).dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 9651) {
            showChild(FavoritesFragment.newInstance());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_host, container, false);
        BrilevioApplication application = (BrilevioApplication) requireActivity().getApplication();
        application.getComponent().inject(this);
        // On recreation the fragment manager restores the existing child, so none is added.
        if (savedInstanceState == null) {
            showChild(FavoritesFragment.newInstance());
        }
        return view;
    }

    @EventHandler
    public void onEvent(RefreshEvent event) {
        showChild(FavoritesFragment.newInstance());
    }

    @Override
    public void onPause() {
        // Unregistered before pausing, so RefreshEvents are handled only while resumed.
        SharedInstance.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedInstance.getInstance().register(this);
        refreshIfNeeded();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            resumeChild();
            // Unlike refreshIfNeeded, this path clears the dirty flag right away.
            if (getChildFragment() instanceof BrandFilterFragment && prefs.isDirty()) {
                showChild(FavoritesFragment.newInstance());
                prefs.setDirty(false);
            }
        }
    }
}
