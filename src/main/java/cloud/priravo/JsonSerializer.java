/*
 * Wraps Gson so that conversion failures give fallback values instead of exceptions. Null or empty
 * input and parse errors give null, and a failed serialization gives an empty string.
 */
package cloud.priravo;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonSerializer {
    private final Gson gson;

    public JsonSerializer(Gson gson) {
        this.gson = gson;
    }

    public Object fromJson(String json, Class cls) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, cls);
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Takes a reflection Type so that generic targets, such as a list of some class, can be
     * parsed.
     */
    public Object fromJsonType(String json, Type type) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, type);
        } catch (Exception error) {
            return null;
        }
    }

    public String toJson(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception error) {
            return "";
        }
    }
}
