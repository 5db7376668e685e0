package app.storage;

import java.io.File;

/**
 * Private files of the SDK inside the app's storage.
 */
public interface AppStorage {
    /** The file of that name in the SDK folder; the folder is created when missing. */
    File getFile(String name);

    boolean delete(String name);
}
