/*
 * API request that uses a qpon for a given id. It sends that id, an anonymous id from
 * AnonymousIdProvider and an optional code to the data service in one blocking Retrofit call.
 */
package qpon;

import call.ApiRequest;
import call.ErrorListener;

import app.core.AnonymousIdProvider;

import network.ApiClientProvider;

import java.io.IOException;

import pl.brilevio.api.exception.ConnectionException;

import retrofit2.Response;

public class UseQponCall
extends ApiRequest {
    private String qponCode;

    /**
     * This constructor leaves qponCode null, so null is passed as the code.
     */
    public UseQponCall(long l, ErrorListener errorListener) {
        super(errorListener, Long.valueOf(l));
    }

    public UseQponCall(long l, String string, ErrorListener errorListener) {
        super(errorListener, Long.valueOf(l));
        this.qponCode = string;
    }

    @Override
    public Response perform(Object object) throws IOException, ConnectionException {
        // Expects the Long id; any other type fails the cast.
        return this.callUseQpon((Long)object);
    }

    public Response callUseQpon(Long l) throws IOException, ConnectionException {
        String string = AnonymousIdProvider.getOrCreateAnonymousId();
        // execute runs the call synchronously on the calling thread and throws IOException on
        // network failure.
        return ApiClientProvider.getInstance().getApiCallFactory().getDataService().useQpon(l, string, this.qponCode).execute();
    }
}
