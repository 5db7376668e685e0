/*
 * Lets the user pick a value on a seek bar and submit it. newInstance stores two string resource
 * ids, onCreate reads them back, and onCreateView injects the EventBus, fills the texts and sets
 * the bar's starting position. onProgressChanged keeps progress current. A tap sends progress plus
 * one to the presenter and tracks an NpsRateAppEvent with that value.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.view.views.IntervalSeekBarView;

import events.EventBus;
import app.analytics.NpsRateAppEvent;
import ui.PresenterFactory;

public class IntervalFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Starts at 5, so if the bar is never touched, submitting reports 6.
     */
    private int progress = 5;

    private IntervalSeekBarView seekBar;

    private TextView firstLineView;

    private TextView secondLineView;

    private int firstLine;

    private int secondLine;

    private FragmentListener presenter;

    private void onButtonClick(View v) {
        // Both get the bar position plus one: a progress of 0 sends 1, and 9 sends 10.
        presenter.onIntervalChanged(progress+1);
        router.track(new NpsRateAppEvent(progress+1));
    }

    /**
     * Filled by the app component in onCreateView, or by IntervalFragmentInjector. It stays null
     * until the view is created and is read only from the button tap.
     */
    @Inject
    EventBus router;

    public static IntervalFragment newInstance(int firstLine, int secondLine) {
        Bundle args = new Bundle();
        args.putInt("first_line_text", firstLine);
        args.putInt("second_line_text", secondLine);
        IntervalFragment fragment = new IntervalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter = (FragmentListener) PresenterFactory.getPresenter(this, FragmentListener.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are resource ids, so setText in onCreateView resolves them to strings.
        firstLine = getArguments().getInt("first_line_text");
        secondLine = getArguments().getInt("second_line_text");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nps_rate_fragment, container, false);
        ((BrilevioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        seekBar = (IntervalSeekBarView) rootView.findViewById(R.id.seekBar);
        firstLineView = (TextView) rootView.findViewById(R.id.textView_title);
        secondLineView = (TextView) rootView.findViewById(R.id.textView_sub_title);
        firstLineView.setText(firstLine);
        secondLineView.setText(secondLine);
        // The bar gets its value before the listener is attached, so this call does not reach
        // onProgressChanged.
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
        rootView.findViewById(R.id.button).setOnClickListener(this::onButtonClick);
        return rootView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, made by the user or not, overwrites the value that is read on submit.
        this.progress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

}
