// Stand-in: r0.t_2 = NavDestination.DeepLinkMatch. FitnessActivity's inlined navigation code that used it was replaced by
// NavigationUI calls; only its import remains, so the name has no members.
package r0;

public final class t_2 {
    private t_2() {
    }
}
