/*
 * Read-only view of a flag that reports whether it has been set.
 */
package location;

public interface StateFlag {

	boolean isSet();
}
