package ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Finds the object a fragment reports to: the nearest parent fragment that is of the given type,
 * else the host activity if it is. Every lookup gives null when neither is, except
 * getListenerOrThrow, which throws.
 */
public final class PresenterFactory {
    private PresenterFactory() {
    }

    public static <T> T find(Fragment fragment, Class<T> type) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
        }
        Activity activity = fragment.getActivity();
        if (type.isInstance(activity)) {
            return type.cast(activity);
        }
        return null;
    }

    public static <T> T create(Fragment fragment, Class<T> type) {
        return find(fragment, type);
    }

    public static <T> T getPresenter(Fragment fragment, Class<T> type) {
        return find(fragment, type);
    }

    public static <T> T findPresenter(Fragment fragment, Class<T> type) {
        return find(fragment, type);
    }

    public static <T> T getListener(Fragment fragment, Class<T> type) {
        return find(fragment, type);
    }

    public static <T> T findCallback(Fragment fragment, Class<T> type) {
        return find(fragment, type);
    }

    public static <T> T findListener(Fragment fragment, Class<T> type) {
        return find(fragment, type);
    }

    public static <T> T getListenerOrThrow(Fragment fragment, Class<T> type) {
        T listener = find(fragment, type);
        if (listener == null) {
            throw new IllegalStateException(fragment.getClass().getName() + " needs a parent fragment or an activity"
                    + " implementing " + type.getName());
        }
        return listener;
    }
}
