package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opens a named preferences file and moves older files into it: on build(), each source's entries
 * that the target lacks are copied (sources in the order added, the first one winning), and each
 * source is cleared once the copy is committed.
 */
public class PreferencesBuilder {
    private final Context context;
    private final List<SharedPreferences> sources = new ArrayList<>();
    private String name;

    public PreferencesBuilder(Context context) {
        this.context = context;
    }

    public PreferencesBuilder named(String name) {
        this.name = name;
        return this;
    }

    public PreferencesBuilder addSource(SharedPreferences source) {
        sources.add(source);
        return this;
    }

    public PreferencesLayer build() {
        if (name == null) {
            throw new IllegalStateException("A preferences name is required");
        }
        SharedPreferences target = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        for (SharedPreferences source : sources) {
            Map<String, ?> entries = source.getAll();
            if (entries.isEmpty()) {
                continue;
            }
            SharedPreferences.Editor editor = target.edit();
            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                if (!target.contains(entry.getKey())) {
                    put(editor, entry.getKey(), entry.getValue());
                }
            }
            if (editor.commit()) {
                source.edit().clear().commit();
            }
        }
        return new PreferencesLayer(target);
    }

    @SuppressWarnings("unchecked")
    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
    }
}
