package app.paging;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * What a paged list asks of its screen: reload everything (pull to refresh) or retry the page that
 * failed (the retry button in the list footer).
 */
public interface ListActions extends SwipeRefreshLayout.OnRefreshListener {
    void onReload();

    void onRetry();

    default void retry() {
        onRetry();
    }

    @Override
    default void onRefresh() {
        onReload();
    }
}
