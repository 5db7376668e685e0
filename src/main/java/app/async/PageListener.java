package app.async;

import pl.brilevio.api.exception.ConnectionException;

/**
 * Told about every page a paging loader receives or fails to receive; first is true for the first
 * page of a load. Screens name the two calls differently (onDataLoaded, onResult, onFolderLoaded,
 * onLoaded; onError, onLoadFailed, onLoadError): the loaders call the first name of each, and a
 * screen overrides the name it uses. A screen that does not care about a call leaves it as it is.
 */
public interface PageListener<T> {

    default void onDataLoaded(boolean first, T result) {
        onResult(first, result);
    }

    default void onResult(boolean first, T result) {
        onFolderLoaded(first, result);
    }

    default void onFolderLoaded(boolean first, T result) {
        onLoaded(first, result);
    }

    default void onLoaded(boolean first, Object result) {
    }

    default void onError(boolean first, ConnectionException error) {
        onLoadFailed(first, error);
    }

    default void onLoadFailed(boolean first, ConnectionException error) {
        onLoadError(first, error);
    }

    default void onLoadError(boolean first, ConnectionException error) {
    }
}
