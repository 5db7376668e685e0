/*
 * Base class for feed analytics events; subclasses add string parameters to the inherited builder.
 */
package app.analytics.feed;

import analytics.BaseEvent;

public abstract class FeedEvent extends BaseEvent {
   FeedEvent(String feed) {
      super(feed);
   }
}
