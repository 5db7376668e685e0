/*
 * Pager adapter that reports the fixed page count given at construction and supplies a new, empty
 * Fragment for each position.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SimplePagerAdapter extends FragmentPagerAdapter {
    private int count;
    public SimplePagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }
    @Override
    public Fragment getItem(int i) {
        // The position is ignored, so every page is a plain Fragment.
        return new Fragment();
    }

    @Override
    public int getCount() {
        return count;
    }
}
