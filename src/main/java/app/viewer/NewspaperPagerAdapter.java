/*
 * Pager adapter for newspaper pages, built from a NewspaperPageFactory's items. onPageSelected
 * fans a single int out to the child fragments through FragmentPageUpdater and to the factory, as
 * its start position and bottom padding. NewspaperFragment calls it with layout heights.
 */
package app.viewer;

import androidx.fragment.app.FragmentManager;

import paging.PagerAdapterBase;

import app.solranor.NewspaperPageFactory;

class NewspaperPagerAdapter extends PagerAdapterBase {
    /**
     * Passing this works because the adapter is itself the FragmentHost whose fragments get
     * updated.
     */
    private final FragmentPageUpdater pageUpdater = new FragmentPageUpdater(this);
    private final NewspaperPageFactory pageSource;

    NewspaperPagerAdapter(FragmentManager fragmentManager, NewspaperPageFactory newspaperPageFactory) {
        super(fragmentManager, newspaperPageFactory.buildItems());
        this.pageSource = newspaperPageFactory;
    }

    void onPageSelected(int position) {
        this.pageUpdater.setPage(position);
        this.pageSource.setStartPosition(position);
        this.pageSource.setBottomPadding(position);
    }

    /**
     * Position among the factory's items of a pager position; the pager puts getOffset() positions
     * before them.
     */
    int getPageNumber(int position) {
        return position - getOffset();
    }
}
