/*
 * Continuation base that stores a coroutine context, either passed in or copied from the
 * completion, and hands it out through getContext, which throws if it is null. The intercepted
 * field holds a dispatched continuation. o() releases it by busy-waiting until its B state leaves
 * the b8.a_2.c marker, calling q() on that state when it is a W7.h, and then storing F7.b_2.u.
 */
package app.coroutines.internal;

import D7.k_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterceptedContinuation extends F7.a_2 {
    /**
     * transient keeps this field out of Java serialization.
     */
    public transient D7.f_2 intercepted;

    public final k_2 _context;

    public InterceptedContinuation(D7.f_2 continuation, k_2 context) {
        super(continuation);
        _context = context;
    }

    public InterceptedContinuation(D7.f_2 continuation) {
      // The context is taken from the continuation. A null continuation leaves the context null,
      // and getContext then passes that null to Intrinsics.checkNotNull.
      this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public k_2 getContext() {
        k_2 context = this._context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void o() {
        D7.f_2 intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            // Throws when the context has no element under D7.g_2.u.
            D7.i_2 interceptor = getContext().h(D7.g_2.u);
            Intrinsics.checkNotNull(interceptor);
            // The cast requires any intercepted value other than null or this to be a b8.f_2.
            b8.f_2 dispatched = (b8.f_2) intercepted;
            AtomicReferenceFieldUpdater updater;

            // spin while the state still holds the marker value
            do {
                updater = b8.f_2.B;
            } while (updater.get(dispatched) == b8.a_2.c);
            Object state = updater.get(dispatched);
            W7.h cancellable;

            if (state instanceof W7.h) {
                cancellable = (W7.h) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.q();
            }
        }
        // Runs even when nothing was released, so a null or self value also ends as F7.b_2.u.
        this.intercepted = F7.b_2.u;
    }
}
