/*
 * Callback through which RequestManager delivers a finished result, on the main scheduler, to the
 * holder that asked for it.
 */
package subscriptions;

import app.feed4.BaseImageHolder;

public interface ResultHandler {

    void onResult(BaseImageHolder holder, Object result);
}
