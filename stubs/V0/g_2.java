// Shim: V0.g_2 = androidx.work.Data (final in WorkManager; holds the real Data). Static c =
// toByteArrayInternal, which rejects data over the size limit.
package V0;

import androidx.work.Data;

import java.util.Map;

public final class g_2 {
    public final Data data;

    public g_2(Map<String, Object> values) {
        this.data = new Data.Builder().putAll(values).build();
    }

    public static byte[] c(g_2 data) {
        return Data.toByteArrayInternal(data.data);
    }
}
