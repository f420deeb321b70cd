// Stand-in: r0.u_2 = NavDestination. FitnessActivity's inlined navigation code that used it was replaced by
// NavigationUI calls; only its import remains, so the name has no members.
package r0;

public final class u_2 {
    private u_2() {
    }
}
