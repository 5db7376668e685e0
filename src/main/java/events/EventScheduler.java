/*
 * Stores delayed message actions as a JSON list under one preferences key and later hands the due
 * ones to HandleMessageWork. Both schedule and flush read the whole list, change it and write it
 * back, and both are synchronized so one instance never interleaves the two. Entries not yet due
 * stay stored until a later flush.
 */
package events;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.JsonSerializer;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.analytics.Analytics;
import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.jobs.HandleMessageWork;
import cloud.priravo.sdk.location.LocationProvider;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import notifications.NotificationManager;

/**
 * Keeps message actions whose delay outlives the process: each is stored with its due time and
 * handed to HandleMessageWork by the first flush after that time.
 */
public class EventScheduler {
    private static final String KEY_PENDING = "PROXI_PENDING_MESSAGES";

    private final Analytics analytics;
    private final LocationProvider locationProvider;
    private final NotificationManager notificationManager;
    private final SharedPreferences preferences;
    private final JsonSerializer jsonSerializer;
    private final Context context;
    private final ProxiSdkSettings settings;

    /** One stored message: the action JSON and when it is due. */
    static final class Pending {
        String actionJson;
        long dueAt;
    }

    public EventScheduler(Analytics analytics, LocationProvider locationProvider, NotificationManager notificationManager, SharedPreferences preferences, JsonSerializer jsonSerializer, Context context, ProxiSdkSettings settings) {
        this.analytics = analytics;
        this.locationProvider = locationProvider;
        this.notificationManager = notificationManager;
        this.preferences = preferences;
        this.jsonSerializer = jsonSerializer;
        this.context = context;
        this.settings = settings;
    }

    @SuppressWarnings("unchecked")
    private List<Pending> load() {
        // A missing key yields null text; any result that is not a List, null included, becomes an
        // empty list, so callers can always add to it or iterate it.
        Object list = jsonSerializer.fromJsonType(preferences.getString(KEY_PENDING, null), new TypeToken<ArrayList<Pending>>() {
        }.getType());
        return list instanceof List ? (List<Pending>) list : new ArrayList<Pending>();
    }

    public synchronized void schedule(Action action, long dueAt) {
        List<Pending> pending = load();
        Pending entry = new Pending();
        // The action is kept as JSON text so it can be passed to HandleMessageWork unchanged.
        entry.actionJson = jsonSerializer.toJson(action);
        entry.dueAt = dueAt;
        pending.add(entry);
        // apply updates the in-memory preferences at once, so the next load already sees the new
        // entry.
        preferences.edit().putString(KEY_PENDING, jsonSerializer.toJson(pending)).apply();
    }

    /**
     * Hands every due message to HandleMessageWork; a disabled SDK drops them.
     */
    public synchronized void flush(long now) {
        List<Pending> pending = load();
        if (pending.isEmpty()) {
            return;
        }
        Iterator<Pending> iterator = pending.iterator();
        while (iterator.hasNext()) {
            Pending entry = iterator.next();
            // The setting is checked for each entry; while the SDK is disabled, each entry is
            // removed without being enqueued, due or not.
            if (!settings.isSdkEnabled()) {
                iterator.remove();
            } else if (entry.dueAt <= now) {
                iterator.remove();
                HandleMessageWork.enqueueMessage(context, entry.actionJson);
            }
        }
        // The list is written back even when nothing was removed.
        preferences.edit().putString(KEY_PENDING, jsonSerializer.toJson(pending)).apply();
        SdkLogger.logger.debug("Pending messages left: " + pending.size());
    }
}
