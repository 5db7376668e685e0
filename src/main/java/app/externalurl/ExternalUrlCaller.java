/*
 * Sends a request to each URL in a list and discards the responses, wrapped as a lazy Completable.
 * callAll does no work until it is subscribed. The action then walks the list in order and calls
 * sendRequest for each URL. sendRequest builds a default OkHttp GET request, runs it synchronously
 * through the Firebase Performance OkHttp wrapper and closes the response.
 */
package app.externalurl;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.List;

import io.reactivex.functions.Action;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import io.reactivex.Completable;

public final class ExternalUrlCaller {

    private final OkHttpClient client;

    public ExternalUrlCaller(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }

    private final void sendRequest(String url) {
        // Any exception is caught here, so one failing URL neither stops the loop nor fails the
        // Completable.
        try {
            FirebasePerfOkHttpClient.execute(this.client.newCall(buildRequest(url))).close();
        } catch (Exception e) {
            getLogTag();
            e.getMessage();
        }
    }

    private final Request buildRequest(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        return request;
    }

    private final String getLogTag() {
        Class<ExternalUrlCaller> cls = ExternalUrlCaller.class;
        String simpleName = cls.getSimpleName();
        return simpleName;
    }

    public final Completable callAll(final List urlAddresses) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                for (String url : (List<String>) urlAddresses) {
                    sendRequest(url);
                }
            }
        });
        return completable;
    }


}
