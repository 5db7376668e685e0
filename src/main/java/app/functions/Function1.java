/*
 * Untyped function with one argument, tagged with Kotlin's Function marker interface.
 */
package app.functions;

import kotlin.Function;

public interface Function1 extends Function {

    Object invoke(Object arg1);

}
