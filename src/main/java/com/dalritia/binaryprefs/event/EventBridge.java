package com.dalritia.binaryprefs.event;

import android.content.SharedPreferences;

/**
 * binaryprefs' EventBridge: tells registered preference listeners about stored or removed keys.
 */
public interface EventBridge {

    void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void notifyListenersUpdate(String key, byte[] bytes);

    void notifyListenersRemove(String key);
}
