/*
 * Result callback for a page load; firstPage tells which page the result belongs to.
 */
package pagedlist;

import pl.brilevio.api.exception.ConnectionException;

public interface LoadCallback {
    void onSuccess(boolean firstPage, Object result);

    void onError(boolean firstPage, ConnectionException e);
}
