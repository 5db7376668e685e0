package results;

/**
 * Outcome of one background request: either the data or the error that stopped it. Tasks fill it
 * in doInBackground and ResultAsyncTask delivers it, the error winning over the data.
 */
public class ApiResult<TResult, TError> {
    private TResult data;
    private TError error;

    public ApiResult() {
    }

    public ApiResult(TResult data, TError error) {
        this.data = data;
        this.error = error;
    }

    public TResult getData() {
        return data;
    }

    public void setData(TResult data) {
        this.data = data;
    }

    /**
     * Same as setData.
     */
    public void setResult(TResult result) {
        this.data = result;
    }

    public TError getError() {
        return error;
    }

    public void setError(TError error) {
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null;
    }
}
