package feedtasks;

import app.async.ResultAsyncTask;
import app.loader.SectionStorageTask;
import app.task.AsyncTaskRunner;
import caching.ListCache;
import loading.SectionCache;
import nb.ConnectionContext;
import paging.LoadRequest;
import pl.brilevio.api.data.settings.NewSection;

/**
 * Loads the pages of a feed built from the settings' section (main and newspapers screens):
 * folder content from storage, with the banner, widget and context rows inserted. One runner
 * serves one load and its next pages, so they share the section's cache.
 */
public class SettingsFeedTask extends AsyncTaskRunner<LoadRequest> {
    private final NewSection section;
    private final ListCache cache = new ListCache();

    public SettingsFeedTask(NewSection section) {
        this.section = section;
        cache.put(new SectionCache());
    }

    @Override
    public ResultAsyncTask createTask(ConnectionContext context, LoadRequest request) {
        return new SectionStorageTask(context, section, request, cache);
    }
}
