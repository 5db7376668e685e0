/*
 * Argument and null guards that throw IllegalArgumentException or NullPointerException. The
 * message is built by String.format from the template and args, and only when the check fails.
 */
package app.util2;

public abstract class Validation {
    public static void checkArgument(boolean valid, String template, Object... args) {
        if(!valid) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    /**
     * Returns the same reference typed as Object, so callers must cast it back to their own type.
     */
    public static Object requireNonNull(Object obj, String template, Object... args) {
        if(obj != null) {
            return obj;
        }
        throw new NullPointerException(String.format(template, args));
    }
}
