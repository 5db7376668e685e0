/*
 * Untyped function with no arguments, tagged with Kotlin's Function marker interface.
 */
package app.functions;

import kotlin.Function;

public interface Function0 extends Function {

    Object invoke();

}
