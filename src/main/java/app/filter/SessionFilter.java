/*
 * Decides asynchronously whether a detailed item passes: it must be new per NewItemChecker and its
 * id must not be marked in the type history of BrowsingHistory.
 */
package app.filter;

import io.reactivex.Single;

import items.DetailedItem;
import app.feed.model.FeedItem;

import app.history.BrowsingHistory;

import app.core.NewItemChecker;

public class SessionFilter implements ItemFilter {
	private BrowsingHistory blockList;
	private NewItemChecker policy;

	public SessionFilter(final BrowsingHistory blockList, final NewItemChecker policy) {
		this.blockList = blockList;
		this.policy = policy;
	}

	@Override
	public Single filter(FeedItem item) {
		// Throws ClassCastException when the item is not a DetailedItem.
		return filterSession((DetailedItem) item);
	}

	public Single filterSession(final DetailedItem session) {
		return Single.fromCallable(() -> isAllowed(session));
	}
	
	private Boolean isAllowed(final DetailedItem session) {
		// Uses isTypeVisited, unlike EventFilter, which checks isElementVisited.
		return policy.isNewElement(session)
				&& !blockList.isTypeVisited(session.getId());
	}
}
