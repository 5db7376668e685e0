/*
 * Declares a factory contract that is both a Kotlin property and a two-argument function, exposing
 * a builder and a combine step.
 */
package app.components;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface ComponentFactory extends KProperty, Function2 {

    public interface ComponentFactoryBuilder extends TypedComponent, Function2 {

    }

    ComponentFactoryBuilder getFactory();

    Object combine(Object componentKey, Object obj);

}
