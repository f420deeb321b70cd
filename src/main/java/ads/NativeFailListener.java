package ads;

/**
 * Any native load failure, whatever the slot, reaches the callback as onAdFailed. In the gated
 * load, each of the three loaders can report one.
 */
public final class NativeFailListener extends S2.a_2 {
    public final int slot;
    public final AdCallback callback;

    public NativeFailListener(AdCallback callback, int slot) {
        this.slot = slot;
        this.callback = callback;
    }

    @Override
    public void b(S2.h error) {
        switch (this.slot) {
            case 0:
                this.callback.onAdFailed();
                return;
            case 1:
                this.callback.onAdFailed();
                return;
            default:
                this.callback.onAdFailed();
                return;
        }
    }
}
