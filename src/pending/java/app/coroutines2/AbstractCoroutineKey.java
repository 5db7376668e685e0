package app.coroutines2;

import E6.l_2;

import F6.n_2;

import app.coroutines2.g_2;

public abstract class AbstractCoroutineKey implements g_2.c_2 {
    private final l_2 safeCast;
    private final g_2.c_2 topmostKey;

    public AbstractCoroutineKey(g_2.c_2 baseKey, l_2 safeCast) {
        n_2.f(baseKey, "baseKey");
        n_2.f(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Nested keys all resolve to the outermost base key.
        this.topmostKey = baseKey instanceof AbstractCoroutineKey ? ((AbstractCoroutineKey) baseKey).topmostKey : baseKey;
    }

    public final boolean isSubKeyOf(g_2.c_2 key) {
        n_2.f(key, "key");
        // Matches this key itself or the outermost base key it was built from.
        return key == this || this.topmostKey == key;
    }

    public final g_2.b_2 tryCast(g_2.b_2 element) {
        n_2.f(element, "element");
        // The safeCast function decides whether the element qualifies. Its result is cast to an
        // element.
        return (g_2.b_2) this.safeCast.invoke(element);
    }
}
