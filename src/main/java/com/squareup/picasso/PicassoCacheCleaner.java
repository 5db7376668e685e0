package com.squareup.picasso;

/**
 * Reaches Picasso's package-private memory cache, which the public API only lets callers
 * invalidate one key at a time.
 */
public final class PicassoCacheCleaner {
    private PicassoCacheCleaner() {
    }

    /** Empties the whole memory cache of this Picasso instance. */
    public static void clear(Picasso picasso) {
        picasso.cache.clear();
    }
}
