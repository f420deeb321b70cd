/*
 * Runnable that hands one int argument to every listener of the h object in owner.a, together with
 * getInstance(). eventType selects the call: 0 goes to f, 1 to c, and any other value to j. The
 * label given to each check names the argument as playback quality, player error or player state.
 * The constructor takes owner, argument, then eventType.
 */
package youtube.player.events;

import kotlin.jvm.internal.Intrinsics;

import c7.h;

public final class IntEventDispatcher implements Runnable {
    public final int argument;
    public final int eventType;
    public final f_2 owner;

    public IntEventDispatcher(f_2 owner, int argument, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int eventType = this.eventType;
        int argument = this.argument;
        f_2 owner = this.owner;
        switch (eventType) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Each branch checks owner before the argument, so a null owner fails first.
                text.Outlines.checkEnumNotNull(argument, "$playbackQuality");
                h player = owner.a;
                for (Z6.b_2 listener : player.getListeners()) {
                    listener.f(player.getInstance(), argument);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                text.Outlines.checkEnumNotNull(argument, "$playerError");
                h player2 = owner.a;
                for (Z6.b_2 listener2 : player2.getListeners()) {
                    listener2.c(player2.getInstance(), argument);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                text.Outlines.checkEnumNotNull(argument, "$playerState");
                h player3 = owner.a;
                for (Z6.b_2 listener3 : player3.getListeners()) {
                    listener3.j(player3.getInstance(), argument);
                }
                return;
        }
    }
}
