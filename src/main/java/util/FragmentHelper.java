package util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentHelper {
    private FragmentHelper() {
    }

    /** Puts the fragment into the container, replacing what was there; not on the back stack. */
    public static void addFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    /** Makes the fragment the screen's whole content (android.R.id.content). */
    public static void setFragment(FragmentActivity activity, Fragment fragment) {
        addFragment(activity, android.R.id.content, fragment);
    }
}
