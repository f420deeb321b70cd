// Stand-in for the Google Mobile Ads internal ad request, built from InternalAdRequestBuilder.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public final class InternalAdRequest {
    public final Set<String> testDeviceIds;

    public InternalAdRequest(InternalAdRequestBuilder builder) {
        this.testDeviceIds = Collections.unmodifiableSet(new java.util.HashSet<>(builder.testDeviceIds));
    }
}
