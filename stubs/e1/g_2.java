// Shim: e1.g_2 = androidx.work.impl.model.WorkSpec as G3.e builds it (field e_2 = input).
package e1;

public final class g_2 {
    public V0.g_2 e_2;
}
