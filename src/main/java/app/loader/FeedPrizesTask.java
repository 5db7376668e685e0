/*
 * Builds one page of prize feed entries for a category and pairs it with that category's newspaper
 * event. The prize list comes from the shared ListCache. On a miss it is loaded sorted from
 * FolderRepository. If that load is empty, a prize sync runs and the load is repeated once, and
 * the result is then put in the cache. Later calls that find the cache filled slice the cached
 * list without touching the repository.
 */
package app.loader;

import java.util.ArrayList;
import java.util.List;

import app.catalog.Event;
import app.catalog.Prize2;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import app.ui.feed.ContainerData;
import categories.CategoryItem;
import app.params.FeedParams;
import caching.ListCache;
import paging.LoadRequest;
import util.ListUtils;
import nb.ConnectionContext;
import pl.brilevio.brilevio.model.data.feed.content.FeedPrize;

public class FeedPrizesTask extends BaseRequestTask<ContainerData> {
	private ListCache cache;
	private LoadRequest request;

	public FeedPrizesTask(ConnectionContext context, ListCache cache, LoadRequest request) {
		super(context, ((FeedParams) request.getParams()).isRefresh());
		this.request = request;
		this.cache = cache;
	}

	/**
	 * Takes the window from offset to offset+count, stops early at the list end, and wraps each
	 * element, cast to Prize2, as a FeedPrize. For example, 25 prizes with count 10 and offset 20
	 * give indices 20 to 24, so five entries. An offset at or past the size gives an empty list.
	 */
	private List wrapPrizes(List prizes, int count, int offset) {
		List result = new ArrayList();
		for (int i = offset; (i < offset + count) && (i < prizes.size()); i++) {
			result.add(new FeedPrize((Prize2) prizes.get(i)));
		}
		return result;
	}

	@Override
	protected ContainerData fetchResult() {
		long categoryId = ((FeedParams) request.getParams()).getCategoryId();
		Event event = FolderRepository.getInstance().getNewspaperData(categoryId);
		FolderQuery params = new FolderQuery(System.currentTimeMillis(), null, null, null, 0);
		List prizes = (List) cache.get();
		if (prizes == null) {
			prizes = FolderRepository.getInstance().loadSortedItems(params, categoryId);
			if (ListUtils.isEmpty(prizes)) {
				// The sync fills the repository from the server so that the second load can find
				// prizes the first one missed.
				PrizesSyncTask.syncPrizes();
				prizes = FolderRepository.getInstance().loadSortedItems(params, categoryId);
			}
			cache.put(prizes);
		}
		List list = wrapPrizes(prizes, request.getLimit(), request.getOffset());
		return new ContainerData(new CategoryItem(event), list);
	}
}
