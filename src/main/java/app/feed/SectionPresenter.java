/*
 * Loads the feed of one section through BaseOffsetLoader, using a SectionFeedTask built from the
 * section it was given, with paging turned off in its parameters. After each load it runs the base
 * handling and then asks the controller's pending value to refresh its content.
 */
package app.feed;

import android.os.Bundle;

import app.feed3.FeedContentListener;
import app.task.Task2;

import callbacks.ResourceController;

import app.async.PageListener;

import feedtasks.SectionFeedTask;

import paging.BaseOffsetLoader;

import parameters.SectionParams;

import pl.brilevio.api.data.settings.NewSection;

public class SectionPresenter extends BaseOffsetLoader {
    private NewSection section;
    /**
     * Kept here as well as passed to the base class so that onLoaded can reach the pending value.
     */
    private final ResourceController dataSource;

    public SectionPresenter(
            PageListener connectionFactory,
            NewSection section,
            ResourceController dataSource,
            Bundle extras
    ) {
        super(connectionFactory, dataSource, extras);
        this.section = section;
        this.dataSource = dataSource;
    }

    @Override
    protected Task2 createRequest() {
        return new SectionFeedTask(section);
    }

    @Override
    protected void onLoaded() {
        // The base handling runs first; the pending value is then cast to FeedContentListener, so
        // a value of another type throws ClassCastException and a null one throws
        // NullPointerException.
        super.onLoaded();
        ((FeedContentListener) dataSource.pendingValue()).refreshContent();
    }

    @Override
    public SectionParams getParam() {
        SectionParams param = (SectionParams) super.getParam();
        param.setPaginated(false);
        return param;
    }
}
