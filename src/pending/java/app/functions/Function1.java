package app.functions;

import r6.c_2;

/**
 * A one-argument function. The argument and result are untyped Objects.
 */
public interface Function1 extends c_2 {

    Object invoke(Object arg1);

}
