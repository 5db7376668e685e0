package app.functions;

import r6.c_2;

/**
 * A function of no arguments. The result is an untyped Object.
 */
public interface Function0 extends c_2 {

    Object invoke();

}
