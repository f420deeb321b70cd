/*
 * Supplies one of two fields of a shared source object through get(), chosen by the kind fixed at
 * construction, and passes the value through a static call before returning it.
 */
package app.factory;

import C4.g_2;

import j5.b_2;

import p5.p_2;

public final class CachedValueProvider implements z7.a_2 {
    public final int kind;
    public final p_2 source;

    public CachedValueProvider(p_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Kind 0 returns source.v cast to g_2; every other kind, not only 1, returns source.y cast
        // to b_2.
        switch (kind) {
            case 0: {
                g_2 instance = (g_2) this.source.v;
                android.support.v4.media.session.a_2.b(instance);
                return instance;
            }
            default: {
                b_2 instance = (b_2) this.source.y;
                android.support.v4.media.session.a_2.b(instance);
                return instance;
            }
        }
    }
}
