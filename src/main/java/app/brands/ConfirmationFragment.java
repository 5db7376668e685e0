/*
 * Final screen after brands are saved. When its view is created it sets the activity result to
 * RESULT_OK (-1), and tapping the title finishes the activity, which returns that result to the
 * caller.
 */
package app.brands;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.IconTitleBinding;

public class ConfirmationFragment extends Fragment {
    private IconTitleBinding binding;

    public static ConfirmationFragment newInstance() {
        return new ConfirmationFragment();
    }

    private void onCloseClick(View view) {
        requireActivity().finish();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IconTitleBinding inflate = IconTitleBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        // The result is set when the view is created, so it is OK even if the activity is closed
        // some other way.
        requireActivity().setResult(-1);
        inflate.titleView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ConfirmationFragment.this.onCloseClick(view);
            }
        });
        return inflate.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is destroyed.
        this.binding = null;
    }
}
