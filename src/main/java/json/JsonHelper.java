/*
 * Thin wrapper around one Gson instance for reading objects from a Reader or a string and writing
 * objects back to JSON.
 */
package json;

import com.google.gson.Gson;

import java.io.Reader;

import logging.AppLogger;

public class JsonHelper {

    private Gson gson = new Gson();

    public Object fromJsonReader(Reader reader, Class classOfT) {
        return gson.fromJson(reader, classOfT);
    }

    public Object fromJson(String json, Class classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public Object fromJsonSafe(String json, Class classOfT) {
        // Any parse error is logged and turned into null, so callers must check the result.
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            AppLogger.logError(e);
            return null;
        }
    }

    public String toJson(Object value){
        return gson.toJson(value);
    }
}
