/*
 * Loads one page of a section's folder content. When the section's filter selects no categories,
 * it also inserts context feed entries. The SectionCache in the ListCache carries state across
 * pages: a fresh flag and a size that counts the banner and widget entries added. While the cache
 * is not fresh, a fetch may add a promo banner and an NPS widget and then marks the cache fresh.
 * After that, the stored size shifts where contexts go on later pages.
 */
package app.loader;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.api.exception.MissingFolderContentException;
import pl.brilevio.api.exception.MissingFolderDataException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.storage.NpsStorage;
import pl.brilevio.brilevio.storage.PromoImagesStorage;

import app.brand3.ContextFeedLoader;
import app.brand3.FolderContentLoader;
import app.folder.data.FolderQuery;
import app.model.LimitedPagedItemList;
import app.model.PagedItemList;
import app.support.FeedAdInserter;
import mapping.FlaggedEventMapper;
import caching.ListCache;
import loading.FolderRequest;
import loading.SectionCache;
import parameters.SectionParams;
import parameters.SectionStorageParams;
import paging.LoadRequest;
import util.ListUtils;
import nb.ConnectionContext;

public class SectionStorageTask extends BaseRequestTask<LimitedPagedItemList> {
	private ListCache cache;
	private LoadRequest request;
	private NewSection section;
	private FlaggedEventMapper converter;

	public SectionStorageTask(ConnectionContext context, NewSection section, LoadRequest request, ListCache cache) {
		super(context, ((SectionStorageParams) request.getParams()).getSectionParams().isRefresh());
		this.converter = new FlaggedEventMapper();
		this.request = request;
		this.section = section;
		this.cache = cache;
	}

	/**
	 * Runs before fetchResult reads the cache, so the loader sees the reset state. It expects the
	 * cache to already hold a SectionCache.
	 */
	private void refreshIfNeeded() {
		if (((SectionStorageParams) request.getParams()).getSectionParams().isRefresh()) {
			SectionCache list = (SectionCache) cache.get();
			list.refresh();
		}
	}
	
	/**
	 * Counts only the entries actually inserted, from 0 to 2, and setSize replaces the stored
	 * count rather than adding to it. Setting fresh stops later pages from inserting again while
	 * the flag stays set.
	 */
	private void saveToStorage(SectionCache list, List result, String label) {
		BrilevioApplication application = BrilevioApplication.getInstance();
		PromoImagesStorage promoStorage = PromoImagesStorage.getInstance(application);
		NpsStorage npsStorage = NpsStorage.getInstance(application);

		int extra = 0;
		FeedAdInserter inserter = new FeedAdInserter();
		if (inserter.insertBannerIfNeeded(promoStorage, result, label)) {
			extra++;
		}
		if (inserter.insertWidgetIfNeeded(npsStorage, result, label)) {
			extra++;
		}

		list.setFresh(true);
		list.setSize(extra);	
	}

	@Override
	protected LimitedPagedItemList fetchResult() throws MissingFolderContentException, MissingFolderDataException {
		refreshIfNeeded();
		
		SectionParams params = ((SectionStorageParams) request.getParams()).getSectionParams();
		long id = params.getFolderId();
		FolderQuery query = converter.map(params);
		SectionCache list = (SectionCache) cache.get();

		FolderContentLoader loader = new FolderContentLoader(this, false, section);
		FolderRequest folderRequest = new FolderRequest(request);

		PagedItemList data = loader.loadFolder(folderRequest, id, query, list);
		List result = new ArrayList();
		result.addAll(data.getItems());
		// The total counts only loader items, taken before the banner, widget and contexts are
		// added.
		int total = result.size();
		
		// Items already inserted into this section shift the context positions
		int offset = list.getSize();
		// The offset is read before saveToStorage, so the page that inserts uses the old size. For
		// example, the first page starts at size 0 and gets both inserts. A later page at request
		// offset 20 then places contexts from 20+2=22.
		if (!list.isFresh()) {
			saveToStorage(list, result, params.getLabel());
		}
		if (ListUtils.isEmpty(params.getFilter().getCategories())) {
			ContextFeedLoader feedLoader = new ContextFeedLoader(((SectionStorageParams) request.getParams()).getContextSettings().getSource(),
					((SectionStorageParams) request.getParams()).getContextCount());
			// The contexts are chosen by the city key of the filter's location and by the folder
			// id.
			List contexts = feedLoader.getContexts(params.getFilter().getLocation().getCityKey(), id, list);
			if (ListUtils.isNotEmpty(contexts)) {
				feedLoader.insertContexts(result, contexts, request.getOffset() + offset);
			}
		}
		return new LimitedPagedItemList(data.getPager(), result, total);
	}
}
