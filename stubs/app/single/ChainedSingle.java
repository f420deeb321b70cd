// Stand-in name: app.single.ChainedSingle = io.reactivex Single operators (kind 0 andThen, 1 observeOn).
package app.single;

public class ChainedSingle extends app.chains.ChainStep {
    public ChainedSingle(Object source, Object other, int kind) {
        super(source, other, kind);
    }
}
