package paging;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Follows the pager's selected page. While a page the matcher accepts is selected (e.g. an ad
 * page), the tracker is active and the given view slides down out of sight; any other page brings
 * it back.
 */
public class PageChangeTracker extends ViewPager.SimpleOnPageChangeListener {

    /**
     * Tells which pages make the tracker active.
     */
    public interface PageMatcher {
        boolean matches(Fragment page);
    }

    private final View view;
    private final PagerAdapterBase adapter;
    private final PageMatcher matcher;
    private boolean active;

    public PageChangeTracker(View view, PagerAdapterBase adapter, PageMatcher matcher) {
        this.view = view;
        this.adapter = adapter;
        this.matcher = matcher;
    }

    /**
     * A page the pager has not created yet never matches.
     */
    @Override
    public void onPageSelected(int position) {
        Fragment page = adapter.getFragment(position);
        boolean nowActive = page != null && matcher.matches(page);
        if (nowActive != active) {
            active = nowActive;
            view.animate().translationY(active ? (float) view.getHeight() : 0f);
        }
    }

    public boolean isActive() {
        return active;
    }
}
