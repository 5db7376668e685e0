/*
 * Provides the app's storage objects. The Context-based methods delegate to each storage class's
 * getInstance, and others return their argument under a narrower type, so DataStorage doubles as
 * AdvertisingIdProvider and UserPreferences as ToggleSource. The static methods build the
 * shared-prefs chain in this order: an editor provider for MyPrefsFile, then a SharedPrefsStorage
 * over it, then a location timestamp updater over that storage.
 */
package app.di3;

import android.app.Application;
import android.content.Context;

import app.location.permission.LastLocationFields;
import app.location.permission.LastLocationTimestampUpdater;
import app.storage.SharedPrefsStorage;
import app.clock.Clock;
import helper.StorageHelper;
import prefs.EditorProvider;
import prefs.SharedPrefsEditorProvider;
import pl.brilevio.brilevio.storage.AdvertisingIdProvider;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.NpsStorage;
import pl.brilevio.brilevio.storage.RateDialogStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;
import pl.brilevio.brilevio.storage.TimeStorage;
import pl.brilevio.brilevio.storage.ToggleSource;
import pl.brilevio.brilevio.storage.UserPreferences;

public class StorageModule {

    DataStorage provideStorage(Context context) {
        return DataStorage.getInstance(context);
    }

    UserPreferences provideMainStorage(Context context) {
        return UserPreferences.getInstance(context);
    }

    NpsStorage provideJournalStore(Context context) {
        return NpsStorage.getInstance(context);
    }

    RateDialogStorage provideLocalStore(Context context) {
        return RateDialogStorage.getInstance(context);
    }

    TimeStorage provideReadStore(Context context) {
        return TimeStorage.getInstance(context);
    }

    SettingsStorage provideStorageManager(Context context) {
        return SettingsStorage.getInstance(context);
    }

    /**
     * No wrapper is made: callers get the DataStorage itself, so any state they touch is
     * DataStorage state.
     */
    AdvertisingIdProvider provideStorageBase(DataStorage dataStorage) {
        return dataStorage;
    }

    ToggleSource provideStorageHandle(UserPreferences userPreferences) {
        return userPreferences;
    }

    /**
     * Unlike the two methods above, this one wraps UserPreferences in a new StorageHelper on each
     * call.
     */
    StorageHelper provideStorageHelper(UserPreferences userPreferences) {
        return new StorageHelper(userPreferences);
    }

    static EditorProvider providePrefsName() {
        return new SharedPrefsEditorProvider("MyPrefsFile");
    }

    static SharedPrefsStorage provideStorePrefs(Application application, EditorProvider prefsName) {
        return new SharedPrefsStorage(application, prefsName);
    }

    static LastLocationTimestampUpdater provideEventDispatcher(
            SharedPrefsStorage prefsStorage, Clock eventSource
    ) {
        // The fields object adapts prefsStorage, and the updater receives the clock first and the
        // fields second.
        LastLocationFields dbPort = new LastLocationFields(prefsStorage);
        return new LastLocationTimestampUpdater(eventSource, dbPort);
    }
}
