package app.host;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows dialogs from a fragment: they go to the fragment's own manager, in its activity.
 */
public class FragmentHost implements HostContext {
    private final Fragment fragment;

    public FragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragment.getParentFragmentManager();
    }

    @Override
    public FragmentActivity getActivity() {
        return fragment.requireActivity();
    }
}
