/*
 * Pushes one int to every fragment of a FragmentHost that implements PageAware. setPage stores the
 * value and then notifies, so each call reaches the fragments present at that moment. Fragments
 * that do not implement PageAware are skipped.
 */
package app.viewer;

import androidx.fragment.app.Fragment;

import java.util.List;

import paging.FragmentHost;

public class FragmentPageUpdater {
    private FragmentHost fragmentHost;
    private int page;

    public FragmentPageUpdater(FragmentHost fragmentHost) {
        this.fragmentHost = fragmentHost;
    }

    private void notifyFragments() {
        for(Fragment next : (List<Fragment>) fragmentHost.getFragments()) {
            if(next instanceof PageAware) {
                ((PageAware)next).setPage(this.page);
            }
        }
    }

    public void setPage(int index) {
        this.page = index;
        notifyFragments();
    }
}
