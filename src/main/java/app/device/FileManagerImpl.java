/*
 * Saves and loads objects as Gson JSON in UTF-8 under files/proxi. write serializes into fileName
 * + ".tmp" and then renames it over the target. read gives null both for a missing file and for
 * one that cannot be parsed. The three operations are synchronized on the instance, so a read
 * through this manager never overlaps a write through it.
 */
package app.device;

import android.content.Context;

import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.internal.interfaces.FileManager;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Stores objects as JSON files in a private "proxi" folder of the app's files directory. A file is
 * written next to its target and renamed, so a crash never leaves half a file.
 */
public class FileManagerImpl implements FileManager {
    private final File directory;
    private final Gson gson;

    public FileManagerImpl(Context context, Gson gson) {
        this.directory = new File(context.getFilesDir(), "proxi");
        this.gson = gson;
    }

    private File file(String fileName) {
        return new File(directory, fileName);
    }

    @Override
    public synchronized <T> T read(String fileName, Type type) {
        File file = file(fileName);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            SdkLogger.logger.logWarning("Could not read " + fileName, e);
            // The error is only logged; callers cannot tell a corrupt file from a missing one.
            return null;
        }
    }

    @Override
    public synchronized boolean write(String fileName, Object value) {
        // The folder is created on the first write; read and delete do not need it to exist.
        if (!directory.exists() && !directory.mkdirs()) {
            return false;
        }
        File target = file(fileName);
        File temp = new File(directory, fileName + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            gson.toJson(value, writer);
        } catch (Exception e) {
            SdkLogger.logger.logWarning("Could not write " + fileName, e);
            // A half-written temp file is removed so the next write starts clean.
            temp.delete();
            return false;
        }
        // The rename's own result is the write's result, so true means the JSON reached its final
        // name.
        return temp.renameTo(target);
    }

    @Override
    public synchronized boolean delete(String fileName) {
        // Also false when the file did not exist.
        return file(fileName).delete();
    }
}
