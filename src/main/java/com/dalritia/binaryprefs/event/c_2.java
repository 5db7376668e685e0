/*
 * Delivers preference change notifications to listeners in the same process. The constructor looks
 * up the listener list stored in the given map under the preferences name, creating and storing an
 * empty one if absent, so all instances built with the same name and map share one list. Updates
 * and removals are reported the same way: a task posted to the main looper calls every listener
 * with the changed key.
 */
package com.dalritia.binaryprefs.event;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class c_2 implements EventBridge {

    private final Handler b = new Handler(Looper.getMainLooper());
    private final List a;

    public c_2(final String preferencesName, Map map) {
        this.a = e(preferencesName, map);
    }

    @Override
    public void notifyListenersUpdate(final String key, final byte[] bytes) {
        // The bytes are ignored, so listeners learn only which key changed, never its new value.
        d(key);
    }

    @Override
    public void notifyListenersRemove(final String key) {
        d(key);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        a.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        a.remove(listener);
    }

    private void d(final String key) {
        b.post(new Runnable() {
            @Override
            public void run() {
                // Iterating a copy lets a listener register or unregister during its own callback
                // without disturbing the loop.
                final List snapshot = new ArrayList(a);
                for (final Object snapshotListener : snapshot) {
                    final SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener) snapshotListener;
                    // The preferences argument is always null here; a listener that needs the
                    // instance can be wrapped in d_2, which substitutes it.
                    listener.onSharedPreferenceChanged(null, key);
                }
            }
        });
    }

    private List e(final String preferencesName, final Map broadcasters) {
        final List listeners;
        if (broadcasters.containsKey(preferencesName)) {
            listeners = (List) broadcasters.get(preferencesName);
        } else {
            listeners = new ArrayList();
            broadcasters.put(preferencesName, listeners);
        }
        return listeners;
    }
}
