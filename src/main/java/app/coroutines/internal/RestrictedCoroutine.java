/*
 * Coroutine base fixed to the context l_2.u. The constructor throws IllegalArgumentException for a
 * completion with any other context, and getContext always returns l_2.u.
 */
package app.coroutines.internal;

import D7.k_2;
import D7.l_2;

public abstract class RestrictedCoroutine extends F7.a_2 {

    public RestrictedCoroutine(D7.f_2 completion) {
        super(completion);
        // A null completion passes this check.
        if (!(completion == null || completion.getContext() == l_2.u)) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final k_2 getContext() {
        return l_2.u;
    }
}
