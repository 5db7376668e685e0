/*
 * Holds compile-time constants: a debug flag that is off, a library version string and a library
 * name.
 */
package perf;

public abstract class PerfConstants {
  public static final Boolean DEBUG_ENABLED = false;
  public static final String VERSION_NAME = "20.4.0";
  public static final String LIBRARY_NAME = "FIREPERF";
}
