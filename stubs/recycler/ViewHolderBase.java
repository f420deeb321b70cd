// Shim: recycler.ViewHolderBase = RecyclerView.ViewHolder, the holder type the app's adapters share.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
