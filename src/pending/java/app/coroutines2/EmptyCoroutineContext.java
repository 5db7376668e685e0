package app.coroutines2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import app.coroutines2.g_2;

/**
 * Context with no elements. Lookups find nothing, folding returns the initial value, and combining
 * returns the other context.
 */
public final class EmptyCoroutineContext implements g_2, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    // Keeps the singleton when deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public g_2.b_2 a(g_2.c_2 key) {
        Intrinsics.f(key, "key");
        return null;
    }

    @Override
    public g_2 F(g_2 context) {
        Intrinsics.f(context, "context");
        return context;
    }

    @Override
    public Object f(Object initial, Function2 operation) {
        Intrinsics.f(operation, "operation");
        return initial;
    }

    @Override
    public int hashCode() {
        // Only the singleton exists, even after deserialization, so a constant hash is consistent.
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public g_2 Y(g_2.c_2 key) {
        Intrinsics.f(key, "key");
        // Removing any key leaves the empty context unchanged.
        return this;
    }
}
