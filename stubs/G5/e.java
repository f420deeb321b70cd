// Stand-in for Firebase Remote Config ConfigCacheClient (c = getBlocking: the cached container, or null).
package G5;

public final class e {
    private g_2 container;

    public synchronized g_2 c() {
        return container;
    }

    public synchronized void put(g_2 container) {
        this.container = container;
    }
}
