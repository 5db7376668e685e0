/*
 * Input screen that submits a rating together with typed opinion text. newInstance stores the
 * rating in the arguments, and the inherited InputFragment builds the view with submitButton and
 * inputField. This class recolors the button and wires it to onButtonClick. The tap passes the
 * rating and text to the presenter and tracks an NpsOpinionSendEvent.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;

import events.EventBus;
import app.analytics.NpsOpinionSendEvent;
import app.ui.input.InputFragment;
import ui.PresenterFactory;

public class RateFragment extends InputFragment {

    @Inject
    EventBus router;

    private FragmentListener presenter;

    public static RateFragment newInstance(int rating) {
        Bundle args = new Bundle();
        args.putInt("RATE", rating);
        RateFragment fragment = new RateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter = (FragmentListener) PresenterFactory.getPresenter(this, FragmentListener.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's view creation runs first, and the inherited submitButton is used right
        // after it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        submitButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dark_orange));
        ((BrilevioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        submitButton.setOnClickListener(this::onButtonClick);
        return rootView;
    }

    private void onButtonClick(View view) {
        Bundle bundle = getArguments();
        // getInt returns 0 if no RATE was stored, for example for an instance not created through
        // newInstance.
        int rate = bundle.getInt("RATE");
        // An empty field is sent as an empty string; nothing here validates it.
        String opinion = inputField.getText().toString();
        presenter.onRateSubmitted(rate, opinion);
        router.track(new NpsOpinionSendEvent());
    }
}
