/*
 * Supplies a user id; AdSdk implements it from its store.
 */
package adsdk;

public interface UserAgentSource {
        String getUserId();
    }
