package app.functions;

import r6.c_2;

/**
 * A four-argument function. The arguments and result are untyped Objects.
 */
public interface Function4 extends c_2 {

    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
