/*
 * Loads one page of a section's folder through FolderContentLoader, using the FolderCache held in
 * the shared ListCache as paging state. A refresh request resets that cache before the page loads.
 * The query is built from the section's filter and sort order at the current time. The loader is
 * told to accept empty folder content.
 */
package app.loader;

import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.api.exception.MissingFolderContentException;
import pl.brilevio.api.exception.MissingFolderDataException;

import app.brand3.FolderContentLoader;
import app.folder.data.FolderQuery;
import app.model.PagedItemList;
import caching.ListCache;
import loading.FolderCache;
import loading.FolderRequest;
import parameters.SectionParams;
import paging.LoadRequest;
import nb.ConnectionContext;

public class SectionTask extends BaseRequestTask<PagedItemList> {
	private LoadRequest request;
	private NewSection section;
	private ListCache cache;

	public SectionTask(ConnectionContext context, NewSection section, LoadRequest request, ListCache cache) {
		super(context, ((SectionParams) request.getParams()).isRefresh());
		this.request = request;
		this.section = section;
		this.cache = cache;
	}

	private void refreshIfNeeded() {
		if (((SectionParams) request.getParams()).isRefresh()) {
			FolderCache list = (FolderCache) cache.get();
			list.refresh();
		}
	}

	private FolderQuery createQuery(SectionParams params) {
		return new FolderQuery(System.currentTimeMillis(), params.getFilter(), params.getSortOrder());
	}

	@Override
	protected PagedItemList fetchResult() throws MissingFolderContentException, MissingFolderDataException {
		FolderRequest folderRequest = new FolderRequest(request);
		// The reset must happen before the cache is read and passed to the loader, or a refresh
		// would page on from stale state. It assumes the cache holds a FolderCache.
		refreshIfNeeded();
		long id = ((SectionParams) request.getParams()).getFolderId();
		FolderQuery query = createQuery(((SectionParams) request.getParams()));
		FolderCache list = (FolderCache) cache.get();

		FolderContentLoader loader = new FolderContentLoader(this, true, section);
		// Set before loadFolder so that it applies to this load.
		loader.setAllowEmptyContent(true);

		return loader.loadFolder(folderRequest, id, query, list);
	}
}
