package app.loading;

import android.content.Context;

import app.ui.state.FeedStateView;
import app.ui.state.ViewStateBase;
import app.views.ErrorListener;
import app.visibility.ViewFactory;

/**
 * Builds the three views a RequestLoader switches between. A screen overrides one content factory
 * (screens use several names for it: createContent, create, createListScreen, createFragment,
 * createController, createListView) and may override the error and progress factories; by default
 * the error view is a FeedStateView reporting to the given ErrorListener and the progress view a
 * ViewStateBase.
 */
public abstract class RequestSource {
    private final Context context;
    private final ErrorListener errorListener;

    public RequestSource(Context context) {
        this(context, null);
    }

    public RequestSource(Context context, ErrorListener errorListener) {
        this.context = context;
        this.errorListener = errorListener;
    }

    public Context getContext() {
        return context;
    }

    public Context context() {
        return context;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public ErrorListener listener() {
        return errorListener;
    }

    /**
     * The content view. The loader calls only this; it falls through the other names until a
     * screen's override answers.
     */
    public ViewFactory createContent() {
        return create();
    }

    public ViewFactory create() {
        return createListScreen();
    }

    public ViewFactory createListScreen() {
        return createFragment();
    }

    public ViewFactory createFragment() {
        return createController();
    }

    public ViewFactory createController() {
        return createListView();
    }

    public ViewFactory createListView() {
        throw new IllegalStateException(getClass().getName() + " builds no content view");
    }

    /**
     * The error view. The loader calls only this.
     */
    public FeedStateView createStateView() {
        return createErrorState();
    }

    public FeedStateView createErrorState() {
        return createErrorView();
    }

    public FeedStateView createErrorView() {
        return new FeedStateView(context, errorListener);
    }

    /**
     * The progress view. The loader calls only this.
     */
    public ViewStateBase createProgressState() {
        return createProgressView();
    }

    public ViewStateBase createProgressView() {
        return new ViewStateBase(context);
    }
}
