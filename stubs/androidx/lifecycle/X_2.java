// Shim: androidx.lifecycle.X_2 = ViewModelStoreOwner, as the type the code casts activities to (g.i_2 implements it).
package androidx.lifecycle;

public interface X_2 extends ViewModelStoreOwner {
}
