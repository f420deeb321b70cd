// Shim: E0.k_2 = DividerItemDecoration for a vertical list (R8 dropped the constant orientation argument).
package E0;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public class k_2 extends DividerItemDecoration {
    public k_2(Context context) {
        super(context, VERTICAL);
    }
}
