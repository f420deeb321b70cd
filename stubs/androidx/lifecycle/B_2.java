// Shim: androidx.lifecycle.B_2 = Observer (R8 name n = onChanged).
package androidx.lifecycle;

public interface B_2<T> extends Observer<T> {
    void n(T t);

    @Override
    default void onChanged(T t) {
        n(t);
    }
}
