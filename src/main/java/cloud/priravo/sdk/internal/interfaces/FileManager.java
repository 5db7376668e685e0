package cloud.priravo.sdk.internal.interfaces;

import java.lang.reflect.Type;

/**
 * Keeps small objects as JSON files in the app's private storage.
 */
public interface FileManager {
    /** The stored object, or null when the file is missing or unreadable. */
    <T> T read(String fileName, Type type);

    /** Replaces the file with the object's JSON; false if it could not be written. */
    boolean write(String fileName, Object value);

    boolean delete(String fileName);
}
