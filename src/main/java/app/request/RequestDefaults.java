/*
 * Immutable bundle of request settings: lifecycle, size resolver, scale, four coroutine
 * dispatchers, transition factory, precision, bitmap config, two format flags and three cache
 * policies. Any field may be null, because neither the constructor nor equals or hashCode rejects
 * it, so an instance can carry only some settings. Values go in once through the constructor and
 * come back out through accessors of the same names. Equality and hashing both cover every field,
 * so instances built from equal arguments act as the same map key.
 */
package app.request;

import coil.size.Precision;
import coil.size.Scale;
import coil.size.SizeResolver;
import coil.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;

public final class RequestDefaults
{
  private final Lifecycle lifecycle;
  private final SizeResolver sizeResolver;
  private final Scale scale;
  private final CoroutineDispatcher fetchDispatcher;
  private final CoroutineDispatcher decodeDispatcher;
  private final CoroutineDispatcher transformDispatcher;
  private final CoroutineDispatcher interceptorDispatcher;
  private final Transition.Factory transitionFactory;
  private final Precision precision;
  private final Bitmap.Config bitmapConfig;
  /**
   * Boxed, so null is a third state apart from true and false; hashCode counts null as 0, the same
   * as for any other absent field.
   */
  private final Boolean allowHardware;
  /**
   * Same three-state rule as allowHardware.
   */
  private final Boolean allowRgb565;
  private final CachePolicy memoryCachePolicy;
  private final CachePolicy diskCachePolicy;
  private final CachePolicy networkCachePolicy;

  /**
   * Stores each argument as given, with no checks; equals and hashCode visit the fields in this
   * same order.
   */
  public RequestDefaults(Lifecycle lifecycle, SizeResolver sizeResolver, Scale scale, CoroutineDispatcher fetchDispatcher, CoroutineDispatcher decodeDispatcher, CoroutineDispatcher transformDispatcher, CoroutineDispatcher interceptorDispatcher, Transition.Factory transitionFactory, Precision precision, Bitmap.Config bitmapConfig, Boolean allowHardware, Boolean allowRgb565, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy)
  {

    this.lifecycle = lifecycle;
    this.sizeResolver = sizeResolver;
    this.scale = scale;
    this.fetchDispatcher = fetchDispatcher;
    this.decodeDispatcher = decodeDispatcher;
    this.transformDispatcher = transformDispatcher;
    this.interceptorDispatcher = interceptorDispatcher;
    this.transitionFactory = transitionFactory;
    this.precision = precision;
    this.bitmapConfig = bitmapConfig;
    this.allowHardware = allowHardware;
    this.allowRgb565 = allowRgb565;
    this.memoryCachePolicy = memoryCachePolicy;
    this.diskCachePolicy = diskCachePolicy;
    this.networkCachePolicy = networkCachePolicy;
  }

  /**
   * Returns null when no value was supplied, so callers must check before unboxing.
   */
  public final Boolean allowHardware()
  {
    return this.allowHardware;
  }

  public final Boolean allowRgb565()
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

  public final CoroutineDispatcher fetchDispatcher()
  {
    return this.fetchDispatcher;
  }

  public final Lifecycle lifecycle()
  {
    return this.lifecycle;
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

  public final Scale scale()
  {
    return this.scale;
  }

  public final SizeResolver sizeResolver()
  {
    return this.sizeResolver;
  }

  public final CoroutineDispatcher interceptorDispatcher()
  {
    return this.interceptorDispatcher;
  }

  public final Transition.Factory transitionFactory()
  {
    return this.transitionFactory;
  }

  /**
   * Reference fields are compared with Intrinsics.areEqual, which treats two nulls as equal.
   * Scale, precision, bitmapConfig and the three policies are compared by identity, which is exact
   * for enum constants.
   */
  @Override
  public boolean equals(Object other)
  {
    // The same reference is equal at once; anything that is not a RequestDefaults, null included,
    // is never equal.
    if (this != other) {
      if (other instanceof RequestDefaults) {
        // A single differing field is enough for false; the checks stop at the first mismatch.
        if (!Intrinsics.areEqual(this.lifecycle, ((RequestDefaults)other).lifecycle) || !Intrinsics.areEqual(this.sizeResolver, ((RequestDefaults)other).sizeResolver) || this.scale != ((RequestDefaults)other).scale || !Intrinsics.areEqual(this.fetchDispatcher, ((RequestDefaults)other).fetchDispatcher) || !Intrinsics.areEqual(this.decodeDispatcher, ((RequestDefaults)other).decodeDispatcher) || !Intrinsics.areEqual(this.transformDispatcher, ((RequestDefaults)other).transformDispatcher) || !Intrinsics.areEqual(this.interceptorDispatcher, ((RequestDefaults)other).interceptorDispatcher) || !Intrinsics.areEqual(this.transitionFactory, ((RequestDefaults)other).transitionFactory) || this.precision != ((RequestDefaults)other).precision || this.bitmapConfig != ((RequestDefaults)other).bitmapConfig || !Intrinsics.areEqual(this.allowHardware, ((RequestDefaults)other).allowHardware) || !Intrinsics.areEqual(this.allowRgb565, ((RequestDefaults)other).allowRgb565) || this.memoryCachePolicy != ((RequestDefaults)other).memoryCachePolicy || this.diskCachePolicy != ((RequestDefaults)other).diskCachePolicy || this.networkCachePolicy != ((RequestDefaults)other).networkCachePolicy) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  /**
   * Folds the fields in declaration order by multiplying by 31, with a null field counting as 0
   * and int overflow wrapping silently. Example: with only scale set, hash h, the result is h
   * times 31 to the 12th power; with only networkCachePolicy set, hash n, it is just n.
   */
  @Override
  public int hashCode()
  {
    // The lifecycle hash is already multiplied by 31, so each later line adds one field and then
    // multiplies; the last field is added without a trailing multiply.
    int result = (this.lifecycle != null ? this.lifecycle.hashCode() : 0) * 31;
    result = (result + (this.sizeResolver != null ? this.sizeResolver.hashCode() : 0)) * 31;
    result = (result + (this.scale != null ? this.scale.hashCode() : 0)) * 31;
    result = (result + (this.fetchDispatcher != null ? this.fetchDispatcher.hashCode() : 0)) * 31;
    result = (result + (this.decodeDispatcher != null ? this.decodeDispatcher.hashCode() : 0)) * 31;
    result = (result + (this.transformDispatcher != null ? this.transformDispatcher.hashCode() : 0)) * 31;
    result = (result + (this.interceptorDispatcher != null ? this.interceptorDispatcher.hashCode() : 0)) * 31;
    result = (result + (this.transitionFactory != null ? this.transitionFactory.hashCode() : 0)) * 31;
    result = (result + (this.precision != null ? this.precision.hashCode() : 0)) * 31;
    result = (result + (this.bitmapConfig != null ? this.bitmapConfig.hashCode() : 0)) * 31;
    result = (result + (this.allowHardware != null ? this.allowHardware.hashCode() : 0)) * 31;
    result = (result + (this.allowRgb565 != null ? this.allowRgb565.hashCode() : 0)) * 31;
    result = (result + (this.memoryCachePolicy != null ? this.memoryCachePolicy.hashCode() : 0)) * 31;
    result = (result + (this.diskCachePolicy != null ? this.diskCachePolicy.hashCode() : 0)) * 31;
    return result + (this.networkCachePolicy != null ? this.networkCachePolicy.hashCode() : 0);
  }
}
