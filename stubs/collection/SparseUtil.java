// Stand-in name: collection.SparseUtil = androidx.collection ContainerHelpers.
package collection;

import androidx.collection.internal.ContainerHelpersKt;

public final class SparseUtil {

    private SparseUtil() {
    }

    public static int binarySearch(long[] keys, int size, long value) {
        return ContainerHelpersKt.binarySearch(keys, size, value);
    }
}
