/*
 * Declares a single getter that returns a FolderQuery.
 */
package app.reference;

import app.folder.data.FolderQuery;

public interface DataSourceProvider {
    FolderQuery getDataSource();
}
