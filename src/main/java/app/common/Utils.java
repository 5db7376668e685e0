package app.common;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Coil 2.4.0's DEFAULT_BITMAP_CONFIG, which lives in coil's file facade coil.util.-Utils (a class
 * name Java source can't spell).
 */
public final class Utils {

  private Utils() {}

  /** Hardware bitmaps from API 26, ARGB_8888 below. */
  public static Bitmap.Config defaultBitmapConfig() {
    return Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
  }
}
