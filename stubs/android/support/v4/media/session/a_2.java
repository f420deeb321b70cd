// Shim: android.support.v4.media.session.a_2 = io.reactivex.exceptions.Exceptions (R8 merged class;
// j = throwIfFatal).
package android.support.v4.media.session;

import io.reactivex.exceptions.Exceptions;

public class a_2 {

    public static void j(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
