package paging;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.pager.BaseFragmentPagerAdapter;
import pager.FragmentProvider;

/**
 * A pager over a list of FragmentProviders, one page each; each page's fragment is made when the
 * pager first needs it. Pages start at position getOffset().
 */
public class PagerAdapterBase extends BaseFragmentPagerAdapter implements FragmentHost {
    private final List items;

    public PagerAdapterBase(FragmentManager fragmentManager, List items) {
        super(fragmentManager);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return ((FragmentProvider) items.get(position - getOffset())).create();
    }

    @Override
    public int getCount() {
        return getOffset() + items.size();
    }

    /**
     * Position of the first page: no pages come before the items.
     */
    public int getOffset() {
        return 0;
    }

    @Override
    public List getFragments() {
        List fragments = new ArrayList();
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment = getFragment(i);
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }
}
