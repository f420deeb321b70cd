// Shim: androidx.lifecycle.A_2 = MutableLiveData (a z_2 whose setValue/postValue are public, as in MutableLiveData).
package androidx.lifecycle;

public class A_2<T> extends z_2<T> {
    public A_2() {
    }

    public A_2(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
