package call;

import android.os.AsyncTask;

import app.network.ResponseUtils;

import java.io.IOException;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.v2.data.StandardError;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;

import retrofit2.Response;

/**
 * One blocking API call run off the main thread (execute() / executeOnExecutor(...)): perform
 * makes the call with the request parameter, and the listener hears on the main thread of the
 * body of a successful response, of the StandardError of an unsuccessful one, or of a
 * ConnectionException when the server could not be reached or answered nonsense. A cancelled
 * request tells nobody.
 */
public abstract class ApiRequest extends AsyncTask<Void, Void, Object> {
    private final ErrorListener listener;
    private final Object requestParam;

    public ApiRequest(ErrorListener listener) {
        this(listener, null);
    }

    public ApiRequest(ErrorListener listener, Object requestParam) {
        this.listener = listener;
        this.requestParam = requestParam;
    }

    public abstract Response perform(Object requestParam) throws IOException, ConnectionException, ErrorResponseException;

    @Override
    protected Object doInBackground(Void... nothing) {
        try {
            Response response = perform(requestParam);
            if (response == null) {
                return ConnectionException.unknown();
            }
            if (!response.isSuccessful()) {
                return ResponseUtils.parseStandardError(response);
            }
            return new Body(response.body());
        } catch (ErrorResponseException e) {
            return e.getStandardError();
        } catch (ConnectionException e) {
            return e;
        } catch (IOException | RuntimeException e) {
            return ConnectionException.fromThrowable(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        if (listener == null || isCancelled()) {
            return;
        }
        if (result instanceof Body) {
            listener.onSuccess(((Body) result).value);
        } else if (result instanceof StandardError) {
            listener.onError(result);
        } else {
            listener.onConnectionError(result);
        }
    }

    /** A successful body, kept apart from the error outcomes (it may itself be null). */
    private static final class Body {
        final Object value;

        Body(Object value) {
            this.value = value;
        }
    }
}
