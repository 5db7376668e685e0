/*
 * Paging-specific name for the ResultCallback2 contract; it adds no methods.
 */
package pagedlist;

import app.async.ResultCallback2;

public interface PagingCallback extends ResultCallback2 {
}
