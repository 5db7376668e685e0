/*
 * One-argument boolean test; unlike its siblings, no checked exception.
 */
package functions;

public interface ThrowingPredicate {
    boolean test(Object t);
}
