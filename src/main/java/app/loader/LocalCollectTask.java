/*
 * Collects the feed items that are about to expire, taken from the city folders and from the
 * folder details matched by the query text. On a refresh it first syncs prizes from the server so
 * that the repository reads below include them. Items from both sources pass through the same
 * FavoriteExpiryChecker and are appended in source order, city folders first. An item present in
 * both lists is added twice.
 */
package app.loader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.favorites.FavoriteExpiryChecker;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import app.feed.model.FeedItem;
import model.items.ExpiringItem;
import parameters.CollectParams;
import nb.ConnectionContext;

public class LocalCollectTask extends BaseRequestTask<List<FeedItem>> {
	private CollectParams settings;

	public LocalCollectTask(ConnectionContext context, CollectParams settings) {
		super(context, settings.isRefresh());
		this.settings = settings;
	}

	private void addIfMatching(List list, FeedItem item, FavoriteExpiryChecker checker) {
		// Only ExpiringItem entries that the checker reports as expiring within 3 are kept. Every
		// other feed item is dropped.
		if ((item instanceof ExpiringItem) && checker.isExpiringWithin((ExpiringItem) item, 3)) {
			list.add(item);
		}
	}

	@Override
	protected List<FeedItem> fetchResult() {
		FolderQuery query = new FolderQuery(System.currentTimeMillis(), null, settings.getQuery(), null, 0);
		// The sync must come before the repository reads, or newly fetched prizes would be missing
		// from this result.
		if (settings.isRefresh()) {
			PrizesSyncTask.syncPrizes();
		}
		FavoriteExpiryChecker checker = new FavoriteExpiryChecker();
		FolderRepository repository = FolderRepository.getInstance();
		List result = new ArrayList();
		List cities = repository.loadCityFolders(query);
		List items = repository.loadFolderDetails(query.folderId, query.query).getItems();
		Iterator iter = cities.iterator();
		while (iter.hasNext()) {
			FeedItem item = (FeedItem) iter.next();
			addIfMatching(result, item, checker);
		}
		iter = items.iterator();
		while (iter.hasNext()) {
			FeedItem item = (FeedItem) iter.next();
			addIfMatching(result, item, checker);
		}
		return result;
	}
}
