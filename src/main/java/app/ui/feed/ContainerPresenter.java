/*
 * Pages a container feed: each request is a ContainerTask, and the parameters are marked not
 * cached before every use.
 */
package app.ui.feed;

import app.params.FeedParams;
import app.async.PageListener;
import app.task.Task2;
import app.task.feed.ContainerTask;
import callbacks.ResourceController;
import paging.BaseOffsetLoader;

import android.os.Bundle;

public class ContainerPresenter extends BaseOffsetLoader {
    public ContainerPresenter(PageListener callbacks, ResourceController loader, Bundle bundle) {
        super(callbacks, loader, bundle);
    }

    @Override
    protected Task2 createRequest() {
        return new ContainerTask();
    }

    @Override
    public FeedParams getParam() {
        FeedParams params = (FeedParams) super.getParam();
        // Reset on every call, whatever value the stored params held.
        params.setCached(false);
        return params;
    }
}
