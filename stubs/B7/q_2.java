// Stand-in: B7.q_2 = kotlin CollectionsKt (first). FitnessActivity's inlined navigation code that used it was replaced by
// NavigationUI calls; only its import remains, so the name has no members.
package B7;

public final class q_2 {
    private q_2() {
    }
}
