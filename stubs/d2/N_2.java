// Stand-in: d2.N_2 = a material dialog (BottomSheetDialog-like) whose touch-outside handler, merged into
// ActivityClickListener kind 14, cancels it. The library builds that handler itself; the app never does.
package d2;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public abstract class N_2 extends AppCompatDialog {
    protected N_2(Context context) {
        super(context);
    }
}
