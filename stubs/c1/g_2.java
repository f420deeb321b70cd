// Stand-in: c1.g_2 = NavDeepLinkBuilder. FitnessActivity's inlined navigation code that used it was replaced by
// NavigationUI calls; only its import remains, so the name has no members.
package c1;

public final class g_2 {
    private g_2() {
    }
}
