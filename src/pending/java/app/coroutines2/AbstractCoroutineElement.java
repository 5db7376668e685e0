package app.coroutines2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.g_2;

/**
 * Base for a context element with a fixed key. Each context operation delegates to the shared
 * default implementations.
 */
public abstract class AbstractCoroutineElement implements g_2.b_2 {
    private final g_2.c_2 key;

    public AbstractCoroutineElement(g_2.c_2 key) {
        Intrinsics.f(key, "key");
        this.key = key;
    }

    @Override
    public g_2 F(g_2 context) {
        return g_2.b_2.a_2.d(this, context);
    }

    @Override
    public g_2 Y(g_2.c_2 key) {
        return g_2.b_2.a_2.c(this, key);
    }

    @Override
    public g_2.b_2 a(g_2.c_2 key) {
        return g_2.b_2.a_2.b(this, key);
    }

    @Override
    public Object f(Object initial, Function2 operation) {
        return g_2.b_2.a_2.a(this, initial, operation);
    }

    @Override
    public g_2.c_2 getKey() {
        return this.key;
    }
}
