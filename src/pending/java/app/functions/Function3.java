package app.functions;

import r6.c_2;

/**
 * A three-argument function. The arguments and result are untyped Objects.
 */
public interface Function3 extends c_2 {

    Object invoke(Object p1, Object p2, Object p3);
}
