/*
 * Welcome screen with two actions. The close view opens the main activity. The skip view reports
 * completion to a StatusListener presenter that PresenterFactory creates when the fragment
 * attaches.
 */
package app.onboarding;

import app.listener.StatusListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ui.PresenterFactory;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;

public class WelcomeFragment extends Fragment {

    private StatusListener presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, which runs before onCreateView, so the presenter exists before the
        // skip listener can fire.
        presenter = (StatusListener) PresenterFactory.create(this, StatusListener.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_1, container, false);
        view.findViewById(R.id.close).setOnClickListener(this::openMainActivity);
        view.findViewById(R.id.skip).setOnClickListener(this::runPresenterAction);
        return view;
    }

    private void openMainActivity(View view) {
        MainActivity.start(getActivity());
    }

    private void runPresenterAction(View view) {
        presenter.onCompleted();
    }
}
