package feedtasks;

import app.async.ResultAsyncTask;
import app.loader.SectionTask;
import app.task.AsyncTaskRunner;
import caching.ListCache;
import loading.FolderCache;
import nb.ConnectionContext;
import paging.LoadRequest;
import pl.brilevio.api.data.settings.NewSection;

/**
 * Loads the pages of one folder section of the feed from storage. One runner serves one load
 * and its next pages, so they share the folder's cache.
 */
public class SectionFeedTask extends AsyncTaskRunner<LoadRequest> {
    private final NewSection section;
    private final ListCache cache = new ListCache();

    public SectionFeedTask(NewSection section) {
        this.section = section;
        cache.put(new FolderCache());
    }

    @Override
    public ResultAsyncTask createTask(ConnectionContext context, LoadRequest request) {
        return new SectionTask(context, section, request, cache);
    }
}
