/*
 * Casts each request to CollectParams and returns a new PrizesSyncTask bound to the connection
 * context. A request of any other type fails the cast.
 */
package app.favorites;

import app.loader.BaseRequestTask;
import app.loader.PrizesSyncTask;
import app.task.SimpleTaskRunner;
import nb.ConnectionContext;
import parameters.CollectParams;

public class FeedItemFactory extends SimpleTaskRunner {

    @Override
    public BaseRequestTask createItem(ConnectionContext context, Object request) {
        return createFeedItem(context, (CollectParams) request);
    }

    public PrizesSyncTask createFeedItem(ConnectionContext context, CollectParams request) {
        return new PrizesSyncTask(context, request);
    }
}
