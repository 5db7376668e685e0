package app.coroutines;

import app.coroutines2.d_2;

/**
 * Subclasses define both checks against the same owner object; this class supplies no default
 * behaviour.
 */
public abstract class ContinuationMatcher {
   public abstract boolean matches(Object owner);

   public abstract d_2[] selectContinuations(Object owner);
}
