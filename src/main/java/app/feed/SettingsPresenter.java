/*
 * Loads a settings feed for one section with a SettingsFeedTask and turns paging off on the
 * section parameters nested inside its settings parameters. Its onLoaded does not call the base
 * version; it only casts the controller's pending value to FeedContentListener and asks it to
 * refresh.
 */
package app.feed;

import android.os.Bundle;

import app.feed3.FeedContentListener;
import app.task.Task2;

import callbacks.ResourceController;

import app.async.PageListener;

import feedtasks.SettingsFeedTask;

import paging.BaseOffsetLoader;

import params.SettingsParams;

import pl.brilevio.api.data.settings.NewSection;

public class SettingsPresenter extends BaseOffsetLoader {
    private final ResourceController dataSource;
    private NewSection section;

    public SettingsPresenter(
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
        return new SettingsFeedTask(section);
    }

    /**
     * The base onLoaded is not called, so only the refresh runs; a pending value that is not a
     * FeedContentListener throws here.
     */
    @Override
    protected void onLoaded() {
        ((FeedContentListener) dataSource.pendingValue()).refreshContent();
    }

    @Override
    public SettingsParams getParam() {
        SettingsParams param = (SettingsParams) super.getParam();
        // Paging is disabled on the SectionParams held inside SettingsParams rather than on
        // SettingsParams itself; the inherited parameter must be a SettingsParams.
        param.getSectionParams().setPaginated(false);
        return param;
    }
}
