/*
 * Loads the unbounded feed with an UnboundedFeedTask, setting both offset and page size to
 * Integer.MAX_VALUE when it is constructed.
 */
package app.feed;

import android.os.Bundle;

import app.task.Task2;

import callbacks.ResourceController;

import app.async.PageListener;

import feedtasks.UnboundedFeedTask;

import paging.BaseOffsetLoader;

public class UnboundedFeedPresenter extends BaseOffsetLoader {
    public UnboundedFeedPresenter(
            PageListener connectionFactory,
            ResourceController dataSource,
            Bundle extras
    ) {
        super(connectionFactory, dataSource, extras);
        // Both values are set after the base constructor has run, so they replace anything it set.
        setOffset(Integer.MAX_VALUE);
        setPageSize(Integer.MAX_VALUE);
    }

    @Override
    protected Task2 createRequest() {
        return new UnboundedFeedTask();
    }
}
