/*
 * Error-state factory that makes an ErrorPanel, forwards retry and cancel from it to an optional
 * listener, and passes styling calls to the view it attached.
 */
package app.ui.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.callbacks.ErrorStyler;
import app.views.ErrorListener;
import app.views.ErrorPanel;

/**
 * <p>State view that shows an error panel and forwards the panel's callbacks to the listener.</p>
 */

public class FeedStateView extends ContextAwareBase implements ErrorStyler, ErrorListener {

    /**
     * Stays null until createView or attachView runs. setErrorParams and setViewColors call it
     * directly, so one of those must come first.
     */
    private ErrorStyler delegateView;
    private ErrorListener listener;

    public FeedStateView(Context context, ErrorListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // A null listener drops the retry or cancel silently.
        if(listener!=null) listener.onRetry();
    }
    @Override
    public void onCancel() {
        if(listener!=null) listener.onCancel();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Passing this as the panel's listener sends its callbacks through onRetry and onCancel
        // above.
        ErrorPanel panel = new ErrorPanel(getContext(), this);
        attachView(panel);
        return panel;
    }
    ErrorListener getListener() {
        return listener;
    }
    public void attachView(ErrorStyler view) {
        delegateView = view;
    }

    @Override
    public void setErrorParams(int cancelVisibility) {
        delegateView.setErrorParams(cancelVisibility);
    }

    @Override
    public void setViewColors(int backColorId) {
        delegateView.setViewColors(backColorId);
    }
}
