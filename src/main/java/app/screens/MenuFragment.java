/*
 * Shows a screen with one button. A tap calls onSkip on the FragmentListener presenter and tracks
 * an NpsInvitationClickEvent through the injected EventBus. The presenter is resolved in onAttach
 * and the bus is injected in onCreateView, so both are set by the time the button can be clicked.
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

import javax.inject.Inject;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;

import events.EventBus;
import app.analytics.NpsInvitationClickEvent;
import ui.PresenterFactory;

public class MenuFragment extends Fragment {

    @Inject
    EventBus router;

    private FragmentListener presenter;

    private void onButtonClick(View v) {
        presenter.onSkip();
        router.track(new NpsInvitationClickEvent());
    }

    /**
     * Takes no arguments, so no bundle is attached.
     */
    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter = (FragmentListener) PresenterFactory.getPresenter(this, FragmentListener.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nps_menu_fragment, container, false);
        ((BrilevioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        // Wired after injection, because onButtonClick dereferences router.
        rootView.findViewById(R.id.button).setOnClickListener(this::onButtonClick);
        return rootView;
    }

}
