/*
 * Lets Picasso download through an OkHttp client by wrapping each call with Firebase Performance's
 * OkHttp helper so it is measured. The static helpers give a directory and a size suited to an
 * OkHttp Cache, and shutdown closes whatever cache the client holds.
 */
package app.support;

import android.content.Context;
import android.os.StatFs;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.picasso.Downloader;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class PicassoOkHttpDownloader implements Downloader {

    private final Call.Factory callFactory;
    private final Cache cache;

    public PicassoOkHttpDownloader(final OkHttpClient client) {
        this.callFactory = client;
        // cache() is null for a client built without a cache, which is why shutdown checks for it.
        this.cache = client.cache();
    }

    public static File createCacheDir(Context context) {
        // The directory sits under the application's cache directory; the result of mkdirs is not
        // checked.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public static long calculateDiskCacheSize(File dir) {
        // 5 MiB is used when StatFs rejects the path with IllegalArgumentException.
        long size = 5 * 1024 * 1024;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // The count is cast to long before multiplying so large volumes don't overflow int. On
            // a 16 GiB volume 2% is about 328 MiB, capped to 50 MiB; on 100 MiB it is 2 MiB,
            // raised to 5 MiB.
            long available = ((long) statFs.getBlockCount()) * statFs.getBlockSize();
            // Target 2% of the total space.
            size = available / 50;
        } catch (IllegalArgumentException ignored) {

        }
        // Begrenze auf Min 5MB und Max 50MB
        return Math.max(Math.min(size, 50 * 1024 * 1024), 5 * 1024 * 1024);
    }

    @Override
    public Response load(Request request) throws IOException {
        // The call runs synchronously and an IOException reaches Picasso.
        return FirebasePerfOkHttpClient.execute(callFactory.newCall(request));
    }

    /**
     * The client was built for Picasso alone, so its disk cache is closed with it.
     */
    @Override
    public void shutdown() {
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
                // Already closed or unwritable; nothing more to release.
            }
        }
    }
}
