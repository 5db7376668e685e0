/*
 * Gives access to a hosted Fragment and a way to refresh it.
 */
package app.notification;

import androidx.fragment.app.Fragment;

public interface FragmentHost {

    Fragment getFragment();

    void refresh();
}
