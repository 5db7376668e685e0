package app.request;

import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the copy's results (ErrorResult). Coil's coil.request.ImageResult is a sealed Kotlin
 * class: its only usable constructor is synthetic, so Java can't extend it.
 */
public abstract class ImageResult {

  /** The marker is unused; it matches the constructor Kotlin gives sealed classes. */
  public ImageResult(DefaultConstructorMarker marker) {}

  public abstract Drawable getDrawable();

  /** The request that produced this result. */
  public abstract ImageRequest getMetadata();
}
