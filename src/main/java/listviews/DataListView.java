package listviews;

import java.util.List;

import app.recycler.scroll.ScrollCallback;
import pl.brilevio.api.exception.ConnectionException;

/**
 * A list screen fed page by page: the first page replaces the items, later pages are appended,
 * and the paging loader attaches itself as the scroll callback that asks for the next page.
 * Screens name some calls differently; each pair below is one call, and an implementation
 * overrides at least one name of each pair.
 */
public interface DataListView {

    /**
     * Shows the given items in place of the current ones.
     */
    void showItems(List items);

    /**
     * Adds a further page after the items shown.
     */
    void appendItems(List items);

    /**
     * A later page failed; the items shown stay.
     */
    void onConnectionError(ConnectionException e);

    /**
     * The same list was loaded again; by default it is shown like a new one.
     */
    default void onItemsRefreshed(List items) {
        showItems(items);
    }

    default void onItemsLoaded(List items) {
        showItems(items);
    }

    default void setItems(List items) {
        onItemsLoaded(items);
    }

    /**
     * Attaches the callback asked for the next page when the list nears its end. Same call as
     * attachScrollCallback.
     */
    default void attachPaginator(ScrollCallback callback) {
        attachScrollCallback(callback);
    }

    default void attachScrollCallback(ScrollCallback callback) {
        attachPaginator(callback);
    }
}
