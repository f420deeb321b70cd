// Stand-in: r0.w_2 = NavGraph. FitnessActivity's inlined navigation code that used it was replaced by
// NavigationUI calls; only its import remains, so the name has no members.
package r0;

public final class w_2 {
    private w_2() {
    }
}
