package app.components;

/**
 * Combines KProperty.Accessor with kotlin.Function and declares no members.
 */
public interface TypedComponent extends kotlin.reflect.KProperty.Accessor, kotlin.Function {
}
