/*
 * Runnable that raises a no-argument event on the h object held in owner.a, chosen by eventType.
 * Type 0 calls the single listener stored in that object's u field, passing the h object itself.
 * Type 1 calls e, and any other type calls b, on every listener in getListeners() with
 * getInstance().
 */
package youtube.player.events;

import kotlin.jvm.internal.Intrinsics;

import a0.I_2;

import c7.h;

public final class InitOrStateDispatcher implements Runnable {
    public final int eventType;
    public final f_2 owner;

    public InitOrStateDispatcher(f_2 owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int eventType = this.eventType;
        f_2 owner = this.owner;
        switch (eventType) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                h player = owner.a;
                I_2 initListener = player.u;
                // An unset u raises Kotlin's uninitialised-property exception naming
                // youTubePlayerInitListener, and that helper always throws, so the throw below
                // never runs.
                if (initListener != null) {
                    initListener.g(player);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerInitListener");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                h player2 = owner.a;
                for (Z6.b_2 listener : player2.getListeners()) {
                    listener.e(player2.getInstance());
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                h player3 = owner.a;
                for (Z6.b_2 listener2 : player3.getListeners()) {
                    listener2.b(player3.getInstance());
                }
                return;
        }
    }
}
