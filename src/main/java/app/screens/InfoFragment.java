/*
 * Shows an image, title, subtitle and button text passed in as arguments, and reports a button tap
 * to the FragmentListener presenter. newInstance packs the values into the arguments bundle, and
 * onAttach fetches the presenter. onCreateView then reads the bundle back into the binding's views
 * and wires the tap.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding.ProfileHeaderBinding;
import ui.PresenterFactory;

public class InfoFragment extends Fragment {

    private ProfileHeaderBinding binding;

    private int drawableRes;

    private String title;

    private String subtitle;

    private String buttonText;

    private FragmentListener presenter;

    private void onButtonClick(View v) {
        presenter.onContinue();
    }

    /**
     * The values travel in the arguments bundle so that they survive when the system recreates the
     * fragment.
     */
    public static InfoFragment newInstance(int drawableRes,
                                           @NonNull String title,
                                           @NonNull String subtitle,
                                           @NonNull String buttonText) {

        Bundle args = new Bundle();
        args.putInt("EXTRA_DRAWABLE", drawableRes);
        args.putString("EXTRA_TITLE", title);
        args.putString("EXTRA_SUBTITLE", subtitle);
        args.putString("EXTRA_BUTTON_TEXT", buttonText);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Resolved on attach, before onCreateView installs the click listener. The cast throws if
        // the factory returns something other than a FragmentListener.
        presenter = (FragmentListener) PresenterFactory.getPresenter(this, FragmentListener.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProfileHeaderBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        drawableRes = args.getInt("EXTRA_DRAWABLE");
        title = args.getString("EXTRA_TITLE");
        subtitle = args.getString("EXTRA_SUBTITLE");
        buttonText = args.getString("EXTRA_BUTTON_TEXT");
        binding.avatarView.setImageResource(drawableRes);
        // The binding's views are reused for this screen: countView shows the title, and nameView
        // shows the button text and acts as the button.
        binding.countView.setText(title);
        binding.subtitleView.setText(subtitle);
        binding.nameView.setText(buttonText);
        binding.nameView.setOnClickListener(this::onButtonClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the view hierarchy be collected while the fragment instance
        // outlives its view.
        binding = null;
    }
}
