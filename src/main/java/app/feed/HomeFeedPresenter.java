/*
 * Loads the home feed through BaseOffsetLoader, supplying a HomeFeedTask as its request and
 * turning paging off in the inherited parameters.
 */
package app.feed;

import android.os.Bundle;

import app.task.Task2;

import callbacks.ResourceController;

import app.async.PageListener;

import feedtasks.HomeFeedTask;

import paging.BaseOffsetLoader;

import parameters.FolderParams;

public class HomeFeedPresenter extends BaseOffsetLoader {
    public HomeFeedPresenter(
            PageListener connectionFactory,
            ResourceController dataSource,
            Bundle extras
    ) {
        super(connectionFactory, dataSource, extras);
    }

    @Override
    protected Task2 createRequest() {
        return new HomeFeedTask();
    }

    @Override
    public FolderParams getParam() {
        // The inherited parameter must be a FolderParams or the cast throws; paging is switched
        // off on it at every call, before it is returned.
        FolderParams param = (FolderParams) super.getParam();
        param.setPaginated(false);
        return param;
    }
}
