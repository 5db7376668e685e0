package app.functions;

import r6.c_2;

/**
 * A two-argument function. The arguments and result are untyped Objects.
 */
public interface Function2 extends c_2 {

    Object invoke(Object arg1, Object arg2);
}
