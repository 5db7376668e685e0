package app.task3;

import app.async.ResultAsyncTask;
import app.async.ResultCallback2;
import app.folder.data.FolderRepository;
import results.ApiResult;

public class ProfileLoadTask extends ResultAsyncTask
{
    public ProfileLoadTask(ResultCallback2 callback) {
        super(callback);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast needs the params array itself to be a Void[] at runtime; any other array type
        // throws ClassCastException.
        return loadProfile((Void[]) params);
    }

    protected ApiResult loadProfile(Void... params) {
        ApiResult result = new ApiResult();
        // The stored messages of the last 14 days that are not hidden, newest first.
        result.setData(FolderRepository.getInstance().loadAllBrands());
        return result;
    }
}
