// Stand-in name: app.chains.ChainStep = io.reactivex Single operators (kind 0 andThen, 1 observeOn).
package app.chains;

public class ChainStep extends async.ScheduledTask {
    public ChainStep(Object source, Object other, int kind) {
        super(source, other, kind);
    }
}
