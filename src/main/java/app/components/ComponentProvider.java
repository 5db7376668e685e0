/*
 * Kotlin property that is also a no-argument function, returning Object from get.
 */
package app.components;

public interface ComponentProvider extends kotlin.reflect.KProperty, kotlin.jvm.functions.Function0 {

    Object get();
}
