package cache;

import java.io.IOException;

import logging.AppLogger;
import network.ApiClientProvider;
import okhttp3.Cache;

/**
 * Drops what was cached for the signed-in user: app.core.UserSession.clearSession calls clear() on
 * logout, so the API client's response cache (network.ApiClientProvider, 3 MiB on disk) holds no
 * answers made for the previous user.
 */
public final class CacheManager {

    private static CacheManager instance;

    private CacheManager() {
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void clear() {
        Cache cache = ApiClientProvider.getInstance().getClient().cache();
        if (cache == null) {
            return;
        }
        try {
            cache.evictAll();
        } catch (IOException e) {
            AppLogger.logException(e);
        }
    }
}
