/*
 * Static setters that fill SettingsActivity's package-private settingsStorage, navigator and
 * pushManager fields. The activity relies on them from its inject(this) call in onCreate onward:
 * restoring controls reads settingsStorage, and toggles use navigator and pushManager.
 */
package pl.brilevio.brilevio.activity.settings;

import push.PushManager;

import events.EventBus;

import pl.brilevio.brilevio.storage.SettingsStorage;

public abstract class SettingsActivityInjector {

    public static void injectSettingsStorage(
        SettingsActivity activity,
        SettingsStorage settingsStorage) {

        activity.settingsStorage = settingsStorage;
    }

    public static void injectNavigator(
        SettingsActivity activity,
        EventBus navigator) {

        activity.navigator = navigator;
    }

    public static void injectPushManager(SettingsActivity activity, PushManager pushManager) {
        activity.pushManager = pushManager;
    }

}
