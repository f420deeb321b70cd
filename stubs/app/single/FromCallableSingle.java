// Stand-in name: app.single.FromCallableSingle = io.reactivex SingleCreate (Single.create(source)).
package app.single;

import io.reactivex.SingleOnSubscribe;

public class FromCallableSingle extends app.chains.SourceStep {
    public FromCallableSingle(SingleOnSubscribe<?> source) {
        super(source);
    }
}
