/*
 * Screen that shows the folder item list with progress, error and content states. onCreateView
 * inflates the layout, has the application component inject the dependency fields, builds a
 * FolderListHandler, and then builds a RequestLoader whose source creates the progress, error and
 * list views. onActivityCreated wraps that loader in a FolderLoaderProvider. Every onResume and
 * every retry executes the provider again, so data reloads whenever the screen returns, and
 * onPause clears both request managers. Injection must come before the handler is built, and
 * viewHolder must exist before onActivityCreated builds the presenter.
 */
package folder2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.history.BrowsingHistory;

import app.core.FavoriteStateManager;

import app.views.ErrorListener;

import app.ui.state.FeedErrorState;

import app.ui.state.FeedStateView;

import app.ui.state.ProgressState;

import app.ui.state.ViewStateBase;

import app.loading.RequestLoader;

import app.loading.Loader;

import app.loading.RequestSource;

import app.list.screen.FolderListHandler;

import likes.count.LikesCounter;

import subscriptions.ProductRequestManager;

import subscriptions.ItemRequestManager;

import events.EventBus;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;

public class FolderFragment extends Fragment implements ErrorListener {
    private FolderListHandler viewModel;
    private FolderLoaderProvider presenter;
    private Loader viewHolder;
    protected ViewGroup container;
    FavoriteStateManager prefs;
    LikesCounter navigator;
    ProductRequestManager tracker;
    ItemRequestManager lifecycleTracker;
    BrowsingHistory repositoryRef;
    EventBus imageLoader;

    /**
     * Lets the anonymous RequestSource read the handler. It is read only when createListView runs,
     * so the handler must already be set by then.
     */
    static FolderListHandler getViewModel(FolderFragment viewModel) {
        return viewModel.viewModel;
    }

    /**
     * Uses prefs, navigator, tracker, lifecycleTracker and viewModel inside createListView, so
     * injection and handler creation must happen first. The views are inflated into the container
     * found in onCreateView.
     */
    private void setupView(final LayoutInflater layoutInflater, final Bundle bundle) {
        this.viewHolder = new RequestLoader(new RequestSource(this.getContext(), this) {
            @Override
            public FeedStateView createErrorView() {
                return new FeedErrorState(this.getContext(), this.getErrorListener());
            }

            @Override
            public ViewStateBase createProgressView() {
                return new ProgressState(this.getContext());
            }

            @Override
            public FolderListAdapter createListView() {
                // Passes along the saved-state bundle captured from onCreateView, and the handler
                // as the list's parent listener.
                return new FolderListAdapter(FolderFragment.this.getActivity(), bundle, FolderFragment.this.prefs, FolderFragment.this.navigator, FolderFragment.this.tracker, FolderFragment.this.lifecycleTracker, FolderFragment.getViewModel(FolderFragment.this));
            }
        });
        this.viewHolder.inflate(layoutInflater, this.container);
    }

    public static FolderFragment newInstance() {
        return new FolderFragment();
    }

    /**
     * Starts a load through the presenter with null params, which FolderLoaderFactory casts to
     * Void, and with the newspaper_empty_message_more string as the second argument.
     */
    private void showEmptyMessage() {
        this.presenter.execute(null, this.getString(R.string.newspaper_empty_message_more));
    }

    @Override
    public void onRetry() {
        this.showEmptyMessage();
    }

    /**
     * Cancelling from the error state closes the whole hosting activity, not just this screen.
     */
    @Override
    public void onCancel() {
        this.requireActivity().finish();
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // The provider gets a null context and the loader built in setupView. onActivityCreated
        // runs after onCreateView, so viewHolder is already set here.
        this.presenter = new FolderLoaderProvider(null, this.viewHolder);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.folder_fragment, viewGroup, false);
        this.container = (ViewGroup) inflate.findViewById(R.id.container);
        ((BrilevioApplication) this.requireActivity().getApplication()).getAppComponent().inject(this);
        this.viewModel = new FolderListHandler(
                this,
                this.prefs,
                this.repositoryRef,
                this.imageLoader,
                cat -> new FolderFilterParams(
                        cat.getId(),
                        new BaseFilterParams.Builder().build()
                )
        );
        this.setupView(layoutInflater, bundle);
        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears both request managers whenever the screen leaves the foreground.
        this.tracker.clearAll();
        this.lifecycleTracker.clearAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first. The presenter already exists then, because
        // onActivityCreated precedes the first onResume.
        this.showEmptyMessage();
    }
}
