// Stand-in: B7.l_2 = kotlin CollectionsKt. FitnessActivity's inlined navigation code that used it was replaced by
// NavigationUI calls; only its import remains, so the name has no members.
package B7;

public final class l_2 {
    private l_2() {
    }
}
