/*
 * Loads the items of the folder named in the FolderParams and returns them as an ItemList. Every
 * fetch first empties the shared ListCache. The folder is then read through FolderRepository, with
 * one retry on MissingDataException. An empty result counts as an error only when no search query
 * was given, and a request without a folder fails with a connection error.
 */
package app.loader;

import android.text.TextUtils;

import java.util.List;

import app.folder.data.FolderRepository;
import app.model.ItemList;
import logging.ErrorLogger;
import logging.AppLogger;
import app.feed.model.FeedItem;
import parameters.FolderParams;
import caching.ListCache;
import paging.LoadRequest;
import util.ListUtils;
import nb.ConnectionContext;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.exception.MissingDataException;
import pl.brilevio.brilevio.util.deep.link.Folder;

public class FolderTask extends BaseRequestTask<ItemList> {
	private ListCache cache;
	private LoadRequest request;
	
	public FolderTask(ConnectionContext context, LoadRequest request, ListCache cache) {
		super(context, ((FolderParams) request.getParams()).isRefresh());
		this.request = request;
		this.cache = cache;
	}
	
	private void clearCache() {
		cache.put(null);
	}

	private List loadFolder(Folder details) throws MissingDataException {
		FolderRepository dataProvider = FolderRepository.getInstance();
		List<FeedItem> items;
		try {
			// The first read runs with the last argument false. On MissingDataException the
			// throttle is released, and the read is repeated with true. A second
			// MissingDataException propagates.
			items = dataProvider.collectFolderItems(details, request, false);
		} catch (MissingDataException e) {
			cancel();
			items = dataProvider.collectFolderItems(details, request, true);
		}
		return items;
	}
	
	@Override
	protected ItemList fetchResult() throws ConnectionException, MissingDataException {
		// The cache is emptied before anything loads, so a failed fetch leaves it empty rather
		// than holding an earlier result.
		clearCache();

		Folder folder = ((FolderParams) request.getParams()).getFolder();
		if (folder != null) {
			List items = loadFolder(folder);
			// With a non-empty query, an empty list is a valid no-match result and is returned.
			// Without a query, the params are logged and MissingDataException is thrown.
			if (ListUtils.isEmpty(items) && TextUtils.isEmpty(((FolderParams) request.getParams()).getQuery())) {
				ErrorLogger.logError(request.getParams());
				AppLogger.log("Folder is empty!");
				throw new MissingDataException("Folder is empty!");
			}
			ItemList itemList = new ItemList(items);
			return itemList;
		}
		// Reached only when the params carry no folder.
		throw ConnectionException.unknown();
	}

}
