// Stand-in for the Google Mobile Ads internal request builder (testDeviceIds = test device ids).
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public final class InternalAdRequestBuilder {
    public final HashSet<String> testDeviceIds = new HashSet<>();
}
