/*
 * Runs one-time upgrade steps across several storage classes when the app starts after an update.
 * migrate reads the stored app version first and stops at once when it equals 1863. Otherwise it
 * runs four steps in a fixed order: settings timestamp reset, AdmStorage version-code save, city
 * location conversion, then version-gated cleanup. It ends by saving the current app version.
 * Every method is static and keeps no state between calls.
 */
package app.storage.migration;

import android.content.Context;

import app.folder.data.FolderRepository;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;

import json.JsonHelper;

import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.location.models.CityOld;
import pl.brilevio.brilevio.storage.AdmStorage;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.TimeStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * Migrates legacy preferences and location data to the current storage format.
 * Holds static, stateless migration utilities and the legacy shared-preference
 * names.
 */
public abstract class StorageMigration {

    /**
     * SharedPreferences file names that are emptied only when the previous app version is below
     * 946.
     */
    private static final String[] legacyPreferenceNames = {
            "brilevio_pl",
            ".favorites",
            ".statistics",
            ".scopes",
            ".usedQpons"
    };

    private static void clearPreferences(Context context, String name) {
        // apply() clears the values in memory right away and writes the change to disk
        // asynchronously, so the call does not block on I/O.
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
               .edit()
               .clear()
               .apply();
    }

    public static void migrate(
            Context context,
            FolderRepository folderRepository,
            AdmStorage storage,
            DataStorage dataStorage
    ) {
        // Read before any save call, so the version checks in migrateFromVersion compare against
        // the value as it stood on entry.
        final int previousVersion = storage.getAppVersion();
        if (previousVersion == 1863) {
            return;
        }

        migrateSettings(context);
        applyPendingChanges(storage);
        migrateLocation(folderRepository, dataStorage);
        migrateFromVersion(context, storage, previousVersion);
    }

    private static void migrateSettings(Context context) {
        final TimeStorage timeStorage = TimeStorage.getInstance(context);
        final int migrationVersion = timeStorage.getVersionCode();

        // TimeStorage version codes 0 through 4 reset the data timestamp, and any other code keeps
        // it. updateVersionCode then runs in every case, so a later start skips this reset.
        if (migrationVersion == 0
                || migrationVersion == 1
                || migrationVersion == 2
                || migrationVersion == 3
                || migrationVersion == 4) {
            timeStorage.resetDataTimestamp();
        }

        timeStorage.updateVersionCode();
    }

    private static void migrateLocation(
            FolderRepository folderRepository,
            DataStorage dataStorage
    ) {
        // The city is converted only when the DataStorage version code is 0. resetVersionCode runs
        // after it in either case.
        if (dataStorage.getVersionCode() == 0) {
            final LatLng location = resolveCityLocation(dataStorage);
            applyLocation(folderRepository, dataStorage, location);
        }

        dataStorage.resetVersionCode();
    }

    /**
     * Prefers the cached City (id 0 when none is stored) and falls back to the legacy CityOld
     * record. Returns null when neither yields a value.
     */
    private static LatLng resolveCityLocation(DataStorage dataStorage) {
        final City cachedCity = dataStorage.getCachedCity();
        if (cachedCity.getId() != 0L) {
            return new LatLng(cachedCity.getLatitude(), cachedCity.getLongitude());
        }

        // Fallback used only when the cached City has id 0. The stored location JSON is parsed as
        // a CityOld, and a null result falls through to a null LatLng.
        final CityOld legacyCity = (CityOld) new JsonHelper().fromJsonSafe(
                dataStorage.getCachedLocation(),
                CityOld.class
        );
        if (legacyCity != null) {
            return new LatLng(legacyCity.getLatitude(), legacyCity.getLongitude());
        }

        return null;
    }

    private static void applyLocation(
            FolderRepository folderRepository,
            DataStorage dataStorage,
            LatLng location
    ) {
        // A resolved location is mapped to a city through findCity at its latitude and longitude,
        // and that city is stored. With no location, the cached city is cleared.
        if (location != null) {
            dataStorage.setCity(folderRepository.findCity(location.latitude, location.longitude));
        } else {
            dataStorage.clearCachedCity();
        }
    }

    private static void applyPendingChanges(AdmStorage storage) {
        storage.saveVersionCode();
    }

    private static void migrateFromVersion(
            Context context,
            AdmStorage storage,
            int previousVersion
    ) {
        // Example: previous version 900 resets the timestamp and runs both below-946 blocks.
        // Version 950 only resets the timestamp. Version 1000 skips all three and only saves the
        // app version.
        if (previousVersion <= 994) {
            TimeStorage.getInstance(context).resetDataTimestamp();
        }

        if (previousVersion < 946) {
            // response.json in the app cache directory is deleted only if it exists.
            final File responseCache = new File(context.getCacheDir(), "response.json");
            if (responseCache.exists()) {
                responseCache.delete();
            }
        }

        if (previousVersion < 946) {
            for (final String legacyPreferenceName : legacyPreferenceNames) {
                clearPreferences(context, legacyPreferenceName);
            }

            // Runs after the legacy preference files are cleared, and also wipes AdmStorage and
            // UserPreferences.
            storage.clearAll();
            UserPreferences.getInstance(context).clearAll();
        }

        // Runs last on every path through this method, after any clearing above.
        storage.saveAppVersion();
    }
}
