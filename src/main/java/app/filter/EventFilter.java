/*
 * Decides asynchronously whether a feed item passes: it must be new per NewItemChecker and its id
 * not recorded as visited in BrowsingHistory.
 */
package app.filter;

import io.reactivex.Single;

import items.FullItem;
import app.feed.model.FeedItem;

import app.history.BrowsingHistory;

import app.core.NewItemChecker;

public class EventFilter implements ItemFilter {
	private BrowsingHistory blockList;
	private NewItemChecker policy;

	public EventFilter(final BrowsingHistory blockList, final NewItemChecker policy) {
		this.blockList = blockList;
		this.policy = policy;
	}

	@Override
	public Single filter(FeedItem item) {
		// Throws ClassCastException when the item is not a FullItem.
		return filterEvent((FullItem) item);
	}

	public Single filterEvent(final FullItem event) {
		// fromCallable defers the check until subscription.
		return Single.fromCallable(() -> isAllowed(event));
	}

	private Boolean isAllowed(final FullItem event) {
		// Short-circuits, so history is not consulted for items that are not new.
		return policy.isNewElement(event)
				&& !blockList.isElementVisited(event.getId());
	}
}
