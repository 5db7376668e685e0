/*
 * Counts, for a category, the folder links that are still new and unvisited. The category id and
 * the data source from the provider named clock select a FolderContent from FolderRepository. Qpon
 * links and newspaper links are counted separately, each link counting when NewItemChecker judges
 * it new by date and BrowsingHistory has not recorded its target id, and the two counts are added
 * into one Long.
 */
package app.filter;

import io.reactivex.Single;

import java.util.Collection;

import app.history.BrowsingHistory;

import app.catalog.FolderToNewspaper;
import app.catalog.FolderToQpon;

import app.core.NewItemChecker;

import app.reference.DataSourceProvider;

import app.folder.data.FolderRepository;
import content.FolderContent;

import items.CategoryRequest;
import app.feed.model.FeedItem;

import app.util.CollectionCounts;

public class UsageCalculator implements UsageFilter {
	private FolderRepository usageRepository;
	private NewItemChecker policy;
	private BrowsingHistory blockList;
	private DataSourceProvider clock;

	public UsageCalculator(final FolderRepository usageRepository, final NewItemChecker policy, final BrowsingHistory blockList, final DataSourceProvider clock) {
		this.usageRepository = usageRepository;
		this.policy = policy;
		this.blockList = blockList;
		this.clock = clock;
	}

	@Override
	public Single filter(FeedItem item) {
		// Throws ClassCastException when the item is not a CategoryRequest.
		return calculateUsage((CategoryRequest) item);
	}

	public Single calculateUsage(final CategoryRequest category) {
		// Loading runs inside fromCallable at subscription, and map then turns the content into
		// the total.
		return Single.fromCallable(() -> loadUsage(category))
				.map(usage -> totalCount((FolderContent) usage));
	}

	private FolderContent loadUsage(final CategoryRequest category) {
		return usageRepository.loadFolderContent(category.getId(), clock.getDataSource());
	}

	private Long totalCount(final FolderContent usage) {
		// For example, 3 of 5 qpon links and 2 of 4 newspaper links passing give 5.
		return sumEventCounts(usage.getQpons()) + sumSessionCounts(usage.getNewspapers());
	}

	private long sumEventCounts(final Collection<FolderToQpon> events) {
		return CollectionCounts.count(events, event -> isCountedEvent((FolderToQpon) event));
	}

	private long sumSessionCounts(final Collection<FolderToNewspaper> sessions) {
		return CollectionCounts.count(sessions, session -> isCountedSession((FolderToNewspaper) session));
	}

	private boolean isCountedEvent(final FolderToQpon event) {
		// Qpon links are checked against the element history by qpon id; newspaper links below use
		// the type history by newspaper id.
		return policy.isNewByDate(event)
				&& !blockList.isElementVisited(event.getQponId());
	}

	private boolean isCountedSession(final FolderToNewspaper session) {
		return policy.isNewByDate(session)
				&& !blockList.isTypeVisited(session.getNewspaperId());
	}
}
