package app.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.state.FeedStateView;
import app.ui.state.ViewStateBase;
import app.visibility.ViewFactory;

/**
 * Switches a screen area between its content, a progress view and an error view, all built by
 * the RequestSource the first time they are needed. As a ResourceController it is driven by the
 * request that fills the content: release() shows the progress view and newSnapshot() is that view
 * (it takes the loading message), prepare() shows the content and pendingValue() is the content,
 * reset() shows the error view and currentValue() is that view. The content is shown until the
 * first request reports.
 */
public class RequestLoader implements Loader {
    private static final int CONTENT = 0;
    private static final int PROGRESS = 1;
    private static final int ERROR = 2;

    private final RequestSource source;

    private ViewFactory content;
    private FeedStateView errorState;
    private ViewStateBase progressState;

    private View contentView;
    private View errorView;
    private View progressView;

    private int shown = CONTENT;

    public RequestLoader(RequestSource source) {
        this.source = source;
    }

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup container) {
        inflate(inflater, container, container, container);
    }

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup contentContainer, ViewGroup errorContainer,
                        ViewGroup progressContainer) {
        contentView = addView(contentContainer, getContent().createView(inflater, contentContainer));
        errorView = addView(errorContainer, getStateView().createView(inflater, errorContainer));
        progressView = addView(progressContainer, getViewState().createView(inflater, progressContainer));
        applyVisibility();
    }

    private static View addView(ViewGroup parent, Object created) {
        View view = (View) created;
        if (view != null && view.getParent() == null) {
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    private void show(int state) {
        shown = state;
        applyVisibility();
    }

    private void applyVisibility() {
        setVisible(contentView, shown == CONTENT);
        setVisible(errorView, shown == ERROR);
        setVisible(progressView, shown == PROGRESS);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isContentShown() {
        return shown == CONTENT;
    }

    public boolean isErrorShown() {
        return shown == ERROR;
    }

    public boolean isProgressShown() {
        return shown == PROGRESS;
    }

    @Override
    public ViewFactory getContent() {
        if (content == null) {
            content = source.createContent();
        }
        return content;
    }

    @Override
    public FeedStateView getStateView() {
        if (errorState == null) {
            errorState = source.createStateView();
        }
        return errorState;
    }

    @Override
    public ViewStateBase getViewState() {
        if (progressState == null) {
            progressState = source.createProgressState();
        }
        return progressState;
    }

    @Override
    public void showContent() {
        show(CONTENT);
    }

    @Override
    public void showProgress() {
        show(PROGRESS);
    }

    @Override
    public void showError() {
        show(ERROR);
    }

    // ResourceController

    @Override
    public void prepare() {
        showContent();
    }

    @Override
    public void release() {
        showProgress();
    }

    @Override
    public void reset() {
        showError();
    }

    @Override
    public Object pendingValue() {
        return getContent();
    }

    @Override
    public Object currentValue() {
        return getStateView();
    }

    @Override
    public Object newSnapshot() {
        return getViewState();
    }
}
