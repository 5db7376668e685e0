package app.components;

/**
 * Combines ComponentKey with r6.c_2 and declares no members.
 */
public interface TypedComponent extends ComponentKey, r6.c_2 {
}
