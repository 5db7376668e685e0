/*
 * Untyped function with two arguments, tagged with Kotlin's Function marker interface.
 */
package app.functions;

import kotlin.Function;

public interface Function2 extends Function {

    Object invoke(Object arg1, Object arg2);
}
