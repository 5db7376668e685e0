/*
 * Task runner that makes a new FolderDataLoader for each request. The generic createTask casts its
 * params to Void, so callers must pass null, and the value is ignored.
 */
package folder2;

import app.async.ResultAsyncTask;

import app.task.SimpleTaskRunner;

import nb.ConnectionContext;

class FolderLoaderFactory extends SimpleTaskRunner {
    @Override
    public ResultAsyncTask createTask(ConnectionContext context, Object params) {
        return createLoader(context, (Void) params);
    }

    public FolderDataLoader createLoader(ConnectionContext context, Void unused) {
        return new FolderDataLoader(context);
    }
}
