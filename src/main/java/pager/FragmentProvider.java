package pager;

import androidx.fragment.app.Fragment;

/**
 * Makes the fragment of one pager page when the page is first shown.
 */
public interface FragmentProvider {
    Fragment create();
}
