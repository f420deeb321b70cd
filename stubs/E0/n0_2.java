// Shim: E0.n0_2 = RecyclerView.ViewHolder (field u = itemView); the same class as recycler.ViewHolderBase.
package E0;

import android.view.View;

import recycler.ViewHolderBase;

public class n0_2 extends ViewHolderBase {
    public final View u;

    public n0_2(View itemView) {
        super(itemView);
        u = itemView;
    }
}
