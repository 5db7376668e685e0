/*
 * Turns Retrofit responses into bodies or typed errors. A 2xx response yields its body, which may
 * be null; any other response is parsed into a StandardError and thrown.
 */
package app.network;

import java.io.Reader;

import json.JsonHelper;

import pl.brilevio.api.v2.data.StandardError;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;

import retrofit2.Response;

public abstract class ResponseUtils {

    public static StandardError parseStandardError(Response response) {
        try {
            //noinspection ConstantConditions
            Reader reader = response.errorBody().charStream();
            return (StandardError) new JsonHelper().fromJsonReader(reader, StandardError.class);
        } catch (Exception ignore) {
            // Any failure, such as a missing error body or unparseable JSON, falls back to the
            // HTTP status code with a generic message.
            return new StandardError(response.code(), "Unknown error response");
        }
    }

    public static Object getBodyOrThrow(Response response) throws ErrorResponseException {
        if (!response.isSuccessful()) {
            throw new ErrorResponseException(parseStandardError(response));
        }
        return response.body();
    }
}
