package com.google.android.gms.internal.ads;

import java.util.Set;

/**
 * App bar configuration of the main screen (R8 placed it under this package name, kind 26): the
 * top-level destination ids (v) and the drawer that Up opens on them (w).
 */
public final class fh {
    public final int kind;
    public final Set v;
    public final Object w;
    public final boolean fallback;

    public fh(Set topLevelDestinations, Object drawerLayout, int kind, boolean fallback) {
        this.kind = kind;
        this.v = topLevelDestinations;
        this.w = drawerLayout;
        this.fallback = fallback;
    }
}
