package app.util;

import app.imaging.QuietNotificationHandler;
import app.support.PicassoOkHttpDownloader;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Encapsulates settings for Picasso.
 */
public abstract class PicassoSetup {
  /**
   * Returns the memory class of the application, honouring the large heap flag.
   * @param context an application or activity context
   * @return the memory class, in bytes
   */
  public static long getMemoryClassBytes(Context context) {
    ActivityManager activityManager
      = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    int memoryClass = activityManager.getMemoryClass();
    if (largeHeap) {
      memoryClass = activityManager.getLargeMemoryClass();
    }
    // The memory class is in megabytes. The long multiplier avoids int overflow, for example 512
    // gives 536870912 bytes.
    return memoryClass * (1024L * 1024L);
  }

  /**
   * Returns the free memory available in the current process.
   */
  public static long getFreeMemoryBytes() {
    Runtime runtime = Runtime.getRuntime();
    // Heap not yet allocated counts as free. For example, a 256 MB max with 64 MB total and 16 MB
    // free returns 208 MB.
    long usedMemory = runtime.totalMemory() - runtime.freeMemory();
    return runtime.maxMemory() - usedMemory;
  }

  /**
   * The disk cache lives in the directory from PicassoOkHttpDownloader. BASIC logging is added
   * only when enabled.
   */
  private static OkHttpClient createHttpClient(Context context, boolean loggingEnabled) {
    final File root = PicassoOkHttpDownloader.createCacheDir(context);
    final long cacheSize = PicassoOkHttpDownloader.calculateDiskCacheSize(root);
    final Cache diskCache = new Cache(root, cacheSize);
    final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder().cache(diskCache);
    if (loggingEnabled) {
      HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
      httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
      httpClientBuilder.addInterceptor(httpLoggingInterceptor);
    }
    return httpClientBuilder.build();
  }

  public static void initPicasso(Context context, boolean debugEnabled) {
    Picasso.Builder builder = new Picasso.Builder(context);
    builder.loggingEnabled(debugEnabled);
    // Configure preferred RGB_565 settings for 2x memory reduction.
    builder.defaultBitmapConfig(Bitmap.Config.RGB_565);
    builder.downloader(new PicassoOkHttpDownloader(createHttpClient(context, debugEnabled)));
    long availableMemory = getFreeMemoryBytes();
    // For example, 100 MB free gives a 20 MB cache, and 200 MB free gives 40 MB, which is capped
    // to 36700160 bytes (35 × 1048576).
    final float targetLoadMemoryPercentage = 0.2f;
    // Capped at 35 MB.
    long preferredImageMemoryBytes = Math.min(
      (long) (availableMemory * targetLoadMemoryPercentage),
      36700160L
    );
    // The cap keeps the value far below Integer.MAX_VALUE, so the int cast cannot overflow.
    builder.memoryCache(new LruCache((int) preferredImageMemoryBytes));
    builder.listener(new QuietNotificationHandler());
    // Install the built instance as the global Picasso singleton.
    Picasso.setSingletonInstance(builder.build());
  }
}
