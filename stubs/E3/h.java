// Stand-in: E3.h = NavGraph.Companion. FitnessActivity's inlined navigation code that used it was replaced by
// NavigationUI calls; only its import remains, so the name has no members.
package E3;

public final class h {
    private h() {
    }
}
