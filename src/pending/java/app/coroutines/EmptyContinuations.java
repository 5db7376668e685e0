package app.coroutines;

import app.coroutines2.d_2;

public abstract class EmptyContinuations {
   /**
    * Shared zero-length array, so callers can return it instead of allocating a new empty array
    * each time.
    */
   public static final d_2[] EMPTY = new d_2[0];
}
