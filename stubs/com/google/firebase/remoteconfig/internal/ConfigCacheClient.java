// Stand-in for Firebase Remote Config ConfigCacheClient (getBlocking: the cached container, or null).
package com.google.firebase.remoteconfig.internal;

public final class ConfigCacheClient {
    /**
     * Kept in memory only, not on disk.
     */
    private ConfigContainer container;

    public synchronized ConfigContainer getBlocking() {
        return container;
    }

    public synchronized void put(ConfigContainer container) {
        this.container = container;
    }
}
