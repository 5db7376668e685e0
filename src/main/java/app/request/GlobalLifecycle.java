/*
 * Lifecycle that stays in the RESUMED state. Adding an observer drives it at once through
 * onCreate, onStart and onResume with a shared owner whose lifecycle is this singleton. Nothing is
 * recorded, so later state changes never reach observers.
 */
package app.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle that is always resumed.
 */
public final class GlobalLifecycle extends Lifecycle
{
  public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
  /**
   * Owner passed to every observer callback; it reports the singleton as its lifecycle.
   */
  private static final LifecycleOwner owner = new LifecycleOwner() {
    @Override
    public GlobalLifecycle getLifecycle() {
      return GlobalLifecycle.INSTANCE;
    }
  };

  private GlobalLifecycle() {}

  @Override
  public void addObserver(LifecycleObserver observer)
  {
    // Only a DefaultLifecycleObserver can be driven through these callbacks; any other observer,
    // and also null, gets an IllegalArgumentException naming it.
    if (observer instanceof DefaultLifecycleObserver) {
      DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver) observer;
      lifecycleObserver.onCreate(GlobalLifecycle.owner);
      lifecycleObserver.onStart(GlobalLifecycle.owner);
      lifecycleObserver.onResume(GlobalLifecycle.owner);
    } else {
      String message = "" + observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.";
      throw new IllegalArgumentException(message.toString());
    }
  }

  @Override
  public Lifecycle.State getCurrentState() {
    return Lifecycle.State.RESUMED;
  }

  /**
   * Nothing is kept in addObserver, so removal has nothing to undo.
   */
  @Override
  public void removeObserver(LifecycleObserver observer) {}

  @Override
  public String toString() {
    return "coil.request.GlobalLifecycle";
  }
}
