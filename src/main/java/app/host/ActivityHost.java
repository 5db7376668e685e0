package app.host;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows dialogs from an activity, through its support fragment manager.
 */
public class ActivityHost implements HostContext {
    private final FragmentActivity activity;

    public ActivityHost(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }
}
