package hosts;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * A ScreenHost for a fragment: results come back to the fragment's onActivityResult, dialogs go
 * to the fragment's own (child) manager, so they find the fragment as their listener.
 */
public class FragmentHost extends ActivityHost {
    private final Fragment fragment;

    public FragmentHost(Fragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        return fragment.getContext();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragment.getChildFragmentManager();
    }

    @Override
    public FragmentActivity getActivity() {
        return fragment.requireActivity();
    }
}
