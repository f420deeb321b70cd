// Stand-in name: collection.LongMap = androidx.collection.LongSparseArray. Room's inlined relation
// code reads its internal fields garbage/keys/size (synthetic in the real class), so they are kept
// here as a copy of the real array's sorted keys, refreshed after every put.
package collection;

import androidx.collection.LongSparseArray;

public class LongMap<E> extends LongSparseArray<E> {
    public boolean garbage;
    public long[] keys = new long[0];
    public int size;

    /** Compacts removed entries; the real array compacts on its own, so only the copy is refreshed. */
    public void gc() {
        garbage = false;
        refresh();
    }

    @Override
    public void put(long key, E value) {
        super.put(key, value);
        refresh();
    }

    private void refresh() {
        size = size();
        keys = new long[size];
        for (int i = 0; i < size; i++) {
            keys[i] = keyAt(i);
        }
    }
}
