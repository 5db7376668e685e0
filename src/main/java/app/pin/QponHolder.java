/*
 * Mutable holder that exposes a FolderQuery as a DataSourceProvider; setQpon changes what later
 * getDataSource calls return.
 */
package app.pin;

import app.folder.data.FolderQuery;

import app.reference.DataSourceProvider;

public class QponHolder implements DataSourceProvider {

	private FolderQuery qpon;

	public QponHolder(FolderQuery qpon) {
		this.qpon = qpon;
	}

	@Override
	public FolderQuery getDataSource() {
		return qpon;
	}

	public void setQpon(FolderQuery qpon) {
		this.qpon = qpon;
	}
}
