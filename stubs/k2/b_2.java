// Stand-in: k2.b_2 = androidx.core.os.BundleKt. FitnessActivity's inlined navigation code that used it was replaced by
// NavigationUI calls; only its import remains, so the name has no members.
package k2;

public final class b_2 {
    private b_2() {
    }
}
