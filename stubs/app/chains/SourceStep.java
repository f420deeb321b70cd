// Stand-in name: app.chains.SourceStep = io.reactivex SingleCreate (Single.create(source)).
package app.chains;

import io.reactivex.SingleOnSubscribe;

public class SourceStep extends async.DeferredTask {
    public SourceStep(SingleOnSubscribe<?> source) {
        super(source);
    }
}
