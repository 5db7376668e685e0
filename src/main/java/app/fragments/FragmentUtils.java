package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** The object as the type, or null when it is not one (or null). */
    public static <T> T castIfInstance(Class<T> type, Object object) {
        return type.isInstance(object) ? type.cast(object) : null;
    }

    /** Replaces the container's fragment; not on the back stack. */
    public static void replace(FragmentManager manager, int containerId, Fragment fragment) {
        manager.beginTransaction().replace(containerId, fragment).commit();
    }
}
