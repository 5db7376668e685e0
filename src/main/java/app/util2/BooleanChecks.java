/*
 * Null-aware Boolean tests: only Boolean.FALSE counts as false, so null and TRUE both pass
 * isNotFalse.
 */
package app.util2;

public abstract class BooleanChecks {
    public static boolean isFalse(Boolean bool) {
        return Boolean.FALSE.equals(bool);
    }

    public static boolean isNotFalse(Boolean bool) {
        return !isFalse(bool);
    }
}
