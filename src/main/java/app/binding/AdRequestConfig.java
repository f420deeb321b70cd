package app.binding;

import android.widget.Button;
import android.widget.RelativeLayout;

/** View binding of the in-workout sound-settings sheet (layout dialog_confirm_action): its close button. */
public final class AdRequestConfig {
    public final RelativeLayout root;
    public final int layoutId;
    public final Button view;

    public AdRequestConfig(RelativeLayout root, int layoutId, Button view) {
        this.root = root;
        this.layoutId = layoutId;
        this.view = view;
    }
}
