/*
 * Names map to files in one subfolder of the app's internal files directory; getFile creates that
 * folder on demand.
 */
package app.storage.impl;

import android.content.Context;

import app.storage.AppStorage;

import java.io.File;

/**
 * AppStorage in the "proxi" folder of the app's files directory.
 */
public class AppStorageImpl implements AppStorage {
    private final File directory;

    public AppStorageImpl(Context context) {
        this.directory = new File(context.getFilesDir(), "proxi");
    }

    @Override
    public File getFile(String name) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, name);
    }

    @Override
    public boolean delete(String name) {
        // False when no such file exists; unlike getFile, this never creates the folder.
        return new File(directory, name).delete();
    }
}
