/*
 * Runnable that delivers one float value to every listener of the h object held in owner.a,
 * passing getInstance() alongside it. eventType picks the listener method: 0 calls d, 1 calls h,
 * and any other value calls i. All three fields are final, so each run repeats the same delivery.
 */
package youtube.player.events;

import kotlin.jvm.internal.Intrinsics;

import c7.h;

public final class FloatEventDispatcher implements Runnable {
    public final int eventType;
    public final f_2 owner;
    public final float value;

    public FloatEventDispatcher(f_2 owner, float value, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        int eventType = this.eventType;
        float value = this.value;
        f_2 owner = this.owner;
        switch (eventType) {
            case 0:
                // Kotlin's check throws NullPointerException for a null owner before any listener
                // is reached.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                h player = owner.a;
                for (Z6.b_2 listener : player.getListeners()) {
                    listener.d(player.getInstance(), value);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                h player2 = owner.a;
                for (Z6.b_2 listener2 : player2.getListeners()) {
                    listener2.h(player2.getInstance(), value);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                h player3 = owner.a;
                for (Z6.b_2 listener3 : player3.getListeners()) {
                    listener3.i(player3.getInstance(), value);
                }
                return;
        }
    }
}
