/*
 * Shows either the full loading screen from a ViewStub or the inherited progress panel, switching
 * on whether a data timestamp is stored.
 */
package app.ui.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;

import app.ui.binding.StubHolderBinding;
import app.ui.callbacks.StringCallback;

import views.ViewUtils;

import pl.brilevio.brilevio.storage.TimeStorage;

/**
 * Progress state view. Shows the full loading screen while no data timestamp is stored,
 * otherwise the progress panel.
 */

public class ProgressState extends ViewStateBase implements StringCallback {


    private View rootView;
    private FeedStateViewHolder loadingState;

    private StubHolderBinding binding2;

    public ProgressState(Context context) {
        super(context);
    }


    /**
     * The stub is inflated once, the first time the timestamp is 0 or less. After that, calls only
     * toggle visibility. Example: timestamp 0 shows the loading root and hides the panel; a
     * positive timestamp later does the reverse.
     */
    private void updateVisibility() {
        boolean isEmptyBalance = isBalanceEmpty();
        ViewStub viewStub = binding2.viewStub;
        if(isEmptyBalance && rootView == null) {
            rootView = viewStub.inflate();
            loadingState = new FeedStateViewHolder(rootView);
        }
        if(rootView !=null)  ViewUtils.setVisible(rootView, isEmptyBalance);
        ViewUtils.setVisible(binding2.progressPanel.getRoot(), !isEmptyBalance);
    }

    @Override
    public void accept(String message) {
        // Needs createView first, since binding2 is dereferenced here. Running it before the
        // holder check lets the first message reach a freshly inflated loading screen.
        updateVisibility();
        super.accept(message);
        if(loadingState!=null) {
            loadingState.bind(message);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        binding2= StubHolderBinding.inflate(inflater, parent, false);
        // Points the inherited binding at the included panel, so accept, setMessageColor and
        // setProgressColor from the base act on it.
        binding = binding2.progressPanel;
        updateVisibility();
        return binding2.getRoot();
    }

    @Override
    public void setMessageColor(int backColorId) {
        // The color resource is resolved and applied only to the loading screen title, and only
        // once the stub is inflated.
        if(loadingState!=null) loadingState.titleView.setTextColor(ContextCompat.getColor(getContext(),backColorId));
    }
    public boolean isBalanceEmpty() {
        return TimeStorage.getInstance(getContext()).getDataTimestamp() <= 0;
    }
}
