// Stand-in: r0.s_2 = NavDeepLinkBuilder.DeepLinkDestination. FitnessActivity's inlined navigation code that used it was replaced by
// NavigationUI calls; only its import remains, so the name has no members.
package r0;

public final class s_2 {
    private s_2() {
    }
}
