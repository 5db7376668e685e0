package app.components;

/**
 * Combines ComponentKey with kotlin.Function and declares no members.
 */
public interface TypedComponent extends ComponentKey, kotlin.Function {
}
