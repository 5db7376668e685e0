/*
 * Creates progressive media sources for video URLs, loaded through OkHttp with a disk cache. Each
 * call builds a new OkHttpClient and data source factory, but all of them share one static Cache,
 * created on first use under the app's cache directory and never replaced. The Companion has no
 * members.
 */
package app.player2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import app.player.AppInfo;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class VideoMediaSourceFactory {
    public static final Companion companion = new Companion(null);

    /**
     * Each call creates a new OkHttpClient over one shared Cache in the "videoCache" directory.
     */
    public MediaSource createMediaSource2(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");

        // A fresh factory per source, so the user agent and cache are set up again on each call.
        DataSource.Factory factory = createCacheFactory(context);

        return new ProgressiveMediaSource.Factory(factory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
    }

    private DataSource.Factory createCacheFactory(Context context) {
        File cacheDir = new File(context.getCacheDir(), "videoCache");
        // 10L * 1024 * 1024 = 10,485,760 bytes, a 10 MiB limit; only the directory and size from
        // the first call take effect.
        Cache cache = getSharedCache(cacheDir, 10L * 1024 * 1024);

        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .build();

        OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(client);
        // The user agent is built by Media3's Util from the context and the app's version name.
        factory.setUserAgent(Util.getUserAgent(context, AppInfo.getVersionName(context)));

        return factory;
    }

    private static Cache sharedCache;

    /**
     * Synchronized so that two threads cannot each create a Cache over the same directory.
     */
    private static synchronized Cache getSharedCache(File cacheDir, long maxSize) {
        if (sharedCache == null) {
            sharedCache = new Cache(cacheDir, maxSize);
        }
        return sharedCache;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
