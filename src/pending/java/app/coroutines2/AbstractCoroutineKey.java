package app.coroutines2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.g_2;

public abstract class AbstractCoroutineKey implements g_2.c_2 {
    private final Function1 safeCast;
    private final g_2.c_2 topmostKey;

    public AbstractCoroutineKey(g_2.c_2 baseKey, Function1 safeCast) {
        Intrinsics.f(baseKey, "baseKey");
        Intrinsics.f(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Nested keys all resolve to the outermost base key.
        this.topmostKey = baseKey instanceof AbstractCoroutineKey ? ((AbstractCoroutineKey) baseKey).topmostKey : baseKey;
    }

    public final boolean isSubKeyOf(g_2.c_2 key) {
        Intrinsics.f(key, "key");
        // Matches this key itself or the outermost base key it was built from.
        return key == this || this.topmostKey == key;
    }

    public final g_2.b_2 tryCast(g_2.b_2 element) {
        Intrinsics.f(element, "element");
        // The safeCast function decides whether the element qualifies. Its result is cast to an
        // element.
        return (g_2.b_2) this.safeCast.invoke(element);
    }
}
