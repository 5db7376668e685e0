package util;

/**
 * A yes/no test on one value (an intent factory's check that its intent can be handled).
 */
public interface Condition {
    boolean isMet(Object value);
}
