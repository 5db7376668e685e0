package app.host;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Where a dialog is shown from: the fragment manager to add it to and the activity it belongs to.
 */
public interface HostContext {
    FragmentManager getFragmentManager();

    FragmentActivity getActivity();
}
