// Shim: androidx.lifecycle.z_2 = LiveData (R8 names: d getValue, e observe, i postValue, j setValue).
package androidx.lifecycle;

public class z_2<T> extends LiveData<T> {
    public z_2() {
    }

    public z_2(T value) {
        super(value);
    }

    public final T d() {
        return getValue();
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void i(T value) {
        postValue(value);
    }

    public void j(T value) {
        setValue(value);
    }
}
