/*
 * Immutable set of request options with concrete values: four coroutine dispatchers, transition
 * factory, precision, bitmap config, two primitive flags, placeholder, error and fallback
 * drawables, and three cache policies. The full constructor stores its arguments as given. The
 * masked constructor lets a caller supply only some arguments and fills the rest with fixed
 * defaults chosen by bit position. equals and hashCode both cover all fifteen fields.
 */
package app.request;

import app.common.Utils;
import coil.size.Precision;
import coil.transition.Transition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class RequestOptions
{
  private final CoroutineDispatcher fetchDispatcher;
  private final CoroutineDispatcher decodeDispatcher;
  private final CoroutineDispatcher transformDispatcher;
  private final CoroutineDispatcher interceptorDispatcher;
  private final Transition.Factory transitionFactory;
  private final Precision precision;
  private final Bitmap.Config bitmapConfig;
  /**
   * Primitive, unlike in RequestDefaults, so every options object holds a definite true or false.
   */
  private final boolean allowHardware;
  private final boolean allowRgb565;
  /**
   * Placeholder, error and fallback are the only fields the masked constructor can default to null
   * and the only ones hashCode null-checks.
   */
  private final Drawable placeholder;
  private final Drawable error;
  private final Drawable fallback;
  private final CachePolicy memoryCachePolicy;
  private final CachePolicy diskCachePolicy;
  private final CachePolicy networkCachePolicy;

  /**
   * Stores each argument unchanged, with no checks; equals and hashCode follow this field order.
   */
  public RequestOptions(CoroutineDispatcher fetchDispatcher, CoroutineDispatcher decodeDispatcher, CoroutineDispatcher transformDispatcher, CoroutineDispatcher interceptorDispatcher, Transition.Factory transitionFactory, Precision precision, Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable error, Drawable fallback, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy)
  {

    this.fetchDispatcher = fetchDispatcher;
    this.decodeDispatcher = decodeDispatcher;
    this.transformDispatcher = transformDispatcher;
    this.interceptorDispatcher = interceptorDispatcher;
    this.transitionFactory = transitionFactory;
    this.precision = precision;
    this.bitmapConfig = bitmapConfig;
    this.allowHardware = allowHardware;
    this.allowRgb565 = allowRgb565;
    this.placeholder = placeholder;
    this.error = error;
    this.fallback = fallback;
    this.memoryCachePolicy = memoryCachePolicy;
    this.diskCachePolicy = diskCachePolicy;
    this.networkCachePolicy = networkCachePolicy;
  }

  // Replaces every argument whose bit is set in mask with its default value.
  public RequestOptions(CoroutineDispatcher fetchDispatcher, CoroutineDispatcher decodeDispatcher, CoroutineDispatcher transformDispatcher, CoroutineDispatcher interceptorDispatcher, Transition.Factory transitionFactory, Precision precision, Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable error, Drawable fallback, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy, int mask, DefaultConstructorMarker marker)
  {
    // Bit i, of value 2 to the i, selects the i-th parameter, from fetchDispatcher at 1 up to
    // networkCachePolicy at 16384. The defaults are the main immediate dispatcher for fetching and
    // IO for the other three, no transition, automatic precision, Utils.defaultBitmapConfig(),
    // hardware on, RGB_565 off, no drawables and every cache ENABLED. Example: mask 6 (2 + 4)
    // replaces only decodeDispatcher and transformDispatcher, and mask 32767 ignores all fifteen
    // arguments.
    this((mask & 1) != 0 ? Dispatchers.getMain().getImmediate() : fetchDispatcher,
        (mask & 2) != 0 ? Dispatchers.getIO() : decodeDispatcher,
        (mask & 4) != 0 ? Dispatchers.getIO() : transformDispatcher,
        (mask & 8) != 0 ? Dispatchers.getIO() : interceptorDispatcher,
        (mask & 16) != 0 ? Transition.Factory.NONE : transitionFactory,
        (mask & 32) != 0 ? Precision.AUTOMATIC : precision,
        (mask & 64) != 0 ? Utils.defaultBitmapConfig() : bitmapConfig,
        (mask & 128) != 0 ? true : allowHardware,
        (mask & 256) != 0 ? false : allowRgb565,
        (mask & 512) != 0 ? null : placeholder,
        (mask & 1024) != 0 ? null : error,
        (mask & 2048) != 0 ? null : fallback,
        (mask & 4096) != 0 ? CachePolicy.ENABLED : memoryCachePolicy,
        (mask & 8192) != 0 ? CachePolicy.ENABLED : diskCachePolicy,
        (mask & 16384) != 0 ? CachePolicy.ENABLED : networkCachePolicy);
  }

  public final boolean allowHardware()
  {
    return this.allowHardware;
  }

  public final boolean allowRgb565()
  {
    return this.allowRgb565;
  }

  public final Bitmap.Config bitmapConfig()
  {
    return this.bitmapConfig;
  }

  public final CoroutineDispatcher transformDispatcher()
  {
    return this.transformDispatcher;
  }

  public final CachePolicy diskCachePolicy()
  {
    return this.diskCachePolicy;
  }

  public final CoroutineDispatcher decodeDispatcher()
  {
    return this.decodeDispatcher;
  }

  public final Drawable error()
  {
    return this.error;
  }

  public final Drawable fallback()
  {
    return this.fallback;
  }

  /**
   * Dispatchers, transition and drawables go through the null-safe Intrinsics.areEqual; precision,
   * bitmapConfig and the policies are compared by identity; the booleans by value.
   */
  @Override
  public boolean equals(Object other)
  {
    // The same reference is equal at once; anything that is not a RequestOptions, null included,
    // is never equal.
    if (this != other) {
      if (other instanceof RequestOptions) {
        if (!Intrinsics.areEqual(this.fetchDispatcher, ((RequestOptions)other).fetchDispatcher) || !Intrinsics.areEqual(this.decodeDispatcher, ((RequestOptions)other).decodeDispatcher) || !Intrinsics.areEqual(this.transformDispatcher, ((RequestOptions)other).transformDispatcher) || !Intrinsics.areEqual(this.interceptorDispatcher, ((RequestOptions)other).interceptorDispatcher) || !Intrinsics.areEqual(this.transitionFactory, ((RequestOptions)other).transitionFactory) || this.precision != ((RequestOptions)other).precision || this.bitmapConfig != ((RequestOptions)other).bitmapConfig || this.allowHardware != ((RequestOptions)other).allowHardware || this.allowRgb565 != ((RequestOptions)other).allowRgb565 || !Intrinsics.areEqual(this.placeholder, ((RequestOptions)other).placeholder) || !Intrinsics.areEqual(this.error, ((RequestOptions)other).error) || !Intrinsics.areEqual(this.fallback, ((RequestOptions)other).fallback) || this.memoryCachePolicy != ((RequestOptions)other).memoryCachePolicy || this.diskCachePolicy != ((RequestOptions)other).diskCachePolicy || this.networkCachePolicy != ((RequestOptions)other).networkCachePolicy) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  public final Drawable placeholder()
  {
    return this.placeholder;
  }

  public final CoroutineDispatcher fetchDispatcher()
  {
    return this.fetchDispatcher;
  }

  public final CoroutineDispatcher interceptorDispatcher()
  {
    return this.interceptorDispatcher;
  }

  public final CachePolicy memoryCachePolicy()
  {
    return this.memoryCachePolicy;
  }

  public final CachePolicy networkCachePolicy()
  {
    return this.networkCachePolicy;
  }

  public final Precision precision()
  {
    return this.precision;
  }

  public final Transition.Factory transitionFactory()
  {
    return this.transitionFactory;
  }

  /**
   * Multiplies by 31 over all fifteen fields in declaration order, in int arithmetic that may
   * wrap; it stays consistent with equals because each field enters both.
   */
  @Override
  public int hashCode()
  {
    // Every field except the three drawables is dereferenced without a null check, so those fields
    // must be non-null here.
    int result = this.fetchDispatcher.hashCode();
    result = result * 31 + this.decodeDispatcher.hashCode();
    result = result * 31 + this.transformDispatcher.hashCode();
    result = result * 31 + this.interceptorDispatcher.hashCode();
    result = result * 31 + this.transitionFactory.hashCode();
    result = result * 31 + this.precision.hashCode();
    result = result * 31 + this.bitmapConfig.hashCode();
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    result = result * 31 + Boolean.hashCode(this.allowHardware);
    result = result * 31 + Boolean.hashCode(this.allowRgb565);
    Drawable drawable = this.placeholder;
    // fallbackHash starts at 0, so a null fallback adds nothing; placeholder and error reuse
    // drawableHash instead.
    int fallbackHash = 0;
    int drawableHash;
    if (drawable != null) {
      drawableHash = drawable.hashCode();
    } else {
      drawableHash = 0;
    }

    // Adds the placeholder term and multiplies by 31 ahead of time for the error term, so the next
    // addition needs no multiply of its own.
    result = (result * 31 + drawableHash) * 31;
    drawable = this.error;
    if (drawable != null) {
      drawableHash = drawable.hashCode();
    } else {
      drawableHash = 0;
    }

    result = (result + drawableHash) * 31;
    drawable = this.fallback;
    if (drawable != null) {
      fallbackHash = drawable.hashCode();
    }

    // Example: with the running sum r, a null fallback and policy hashes m, d and n, this returns
    // ((r*31 + m)*31 + d)*31 + n.
    return (((result + fallbackHash) * 31 + this.memoryCachePolicy.hashCode()) * 31 + this.diskCachePolicy.hashCode()) * 31 + this.networkCachePolicy.hashCode();
  }
}
