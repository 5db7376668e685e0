/*
 * Contract for checking a feed item asynchronously, returning a Single.
 */
package app.filter;

import io.reactivex.Single;

import app.feed.model.FeedItem;

public interface ItemFilter {
	Single filter(FeedItem item);
}
