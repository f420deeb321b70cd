// Shim: recycler.ViewHolderBase = RecyclerView.ViewHolder; position() and R8's e() = getAdapterPosition().
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }

    public final int position() {
        return getAdapterPosition();
    }

    public final int e() {
        return getAdapterPosition();
    }
}
