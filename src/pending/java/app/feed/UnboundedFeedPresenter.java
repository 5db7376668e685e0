package app.feed;

import android.os.Bundle;

import app.task.Task2;

import callbacks.ResourceController;

import connection.ConnectionFactory;

import feedtasks.UnboundedFeedTask;

import paging.BaseOffsetLoader;

public class UnboundedFeedPresenter extends BaseOffsetLoader {
    public UnboundedFeedPresenter(
            ConnectionFactory connectionFactory,
            ResourceController dataSource,
            Bundle extras
    ) {
        super(connectionFactory, dataSource, extras);
        // Offset and page size both start at Integer.MAX_VALUE in place of the base loader's
        // values.
        setOffset(Integer.MAX_VALUE);
        setPageSize(Integer.MAX_VALUE);
    }

    @Override
    protected Task2 createRequest() {
        return new UnboundedFeedTask();
    }
}
