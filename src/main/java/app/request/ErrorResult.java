/*
 * Immutable value for a failed image request: a drawable that may be null, the request it belongs
 * to and the throwable behind the failure. Two results are equal when all three parts are equal,
 * and hashCode mixes the same three parts, so equal results hash alike.
 */
package app.request;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class ErrorResult extends ImageResult
{
  private final Drawable drawable;
  private final ImageRequest metadata;
  private final Throwable throwable;

  public ErrorResult(Drawable drawable, ImageRequest metadata, Throwable throwable)
  {
    super(null);
    this.drawable = drawable;
    this.metadata = metadata;
    this.throwable = throwable;
  }

  @Override
  public Drawable getDrawable()
  {
    return this.drawable;
  }

  @Override
  public ImageRequest getMetadata()
  {
    return this.metadata;
  }

  public final Throwable getThrowable()
  {
    return this.throwable;
  }

  @Override
  public boolean equals(Object other)
  {
    // The same reference is equal at once; any object that is not an ErrorResult, null included,
    // is never equal.
    if (this != other) {
      if (other instanceof ErrorResult) {
        if (!Intrinsics.areEqual(this.getDrawable(), ((ErrorResult)other).getDrawable()) || !Intrinsics.areEqual(this.getMetadata(), ((ErrorResult)other).getMetadata()) || !Intrinsics.areEqual(this.throwable, ((ErrorResult)other).throwable)) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    int drawableHash;
    if (this.getDrawable() != null) {
      drawableHash = this.getDrawable().hashCode();
    } else {
      drawableHash = 0;
    }

    // Only the drawable is null-checked; metadata and throwable are dereferenced directly, so both
    // must be non-null when hashing.
    return (drawableHash * 31 + this.getMetadata().hashCode()) * 31 + this.throwable.hashCode();
  }
}
