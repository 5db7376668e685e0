package app.player2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.j_2;
import androidx.media3.common.util.I_2;

import app.player.AppInfo;

import e0.B_2;
import e0.o_2;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class VideoMediaSourceFactory {
    public static final Companion companion = new Companion(null);

    /**
     * Each call creates a new Cache and OkHttpClient over the same "videoCache" directory.
     */
    public o_2 createMediaSource2(Context context, String url) {
        Intrinsics.f(context, "context");
        Intrinsics.f(url, "url");

        X.c_2.a_2 factory = createCacheFactory(context);

        return new B_2.b_2(factory)
                .b(j_2.c(Uri.parse(url)));
    }

    private X.c_2.a_2 createCacheFactory(Context context) {
        File cacheDir = new File(context.getCacheDir(), "videoCache");
        // 10L * 1024 * 1024 = 10,485,760 bytes; the long literal keeps the product in long
        // arithmetic.
        Cache cache = new Cache(cacheDir, 10L * 1024 * 1024);

        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .build();

        Y.a_2.b_2 factory = new Y.a_2.b_2(client);
        factory.c(I_2.l0(context, AppInfo.getVersionName(context)));

        return factory;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
