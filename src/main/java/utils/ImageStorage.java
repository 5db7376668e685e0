package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap to a file path and makes the saved file visible to the gallery. */
public final class ImageStorage {

    private ImageStorage() {
    }

    /**
     * Saves the bitmap as JPEG at fileName, creating missing parent folders. False when there is
     * no bitmap or the image could not be encoded; I/O failures are thrown.
     */
    public static boolean saveBitmap(Bitmap bitmap, String fileName) throws IOException {
        if (bitmap == null || fileName == null) {
            return false;
        }
        File file = new File(fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return written;
        }
    }

    /** Asks the media scanner to index the file (no-op for a missing file). */
    public static void scanFile(Context context, File file) {
        if (file != null && file.exists()) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
    }
}
