package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y_2;

/**
 * Reports a fixed page count and returns a new empty Fragment for every position.
 */
public class SimplePagerAdapter extends y_2 {
    private int count;
    public SimplePagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }
    @Override
    public Fragment t(int i) {
        return new Fragment();
    }

    @Override
    public int d() {
        return count;
    }
}
