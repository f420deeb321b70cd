// Shim: recycler.AdapterHolder = RecyclerView.Adapter over ViewHolderBase; itemCount/bindHolder/createHolder are the
// renamed getItemCount/onBindViewHolder/onCreateViewHolder some adapters override instead of the real names.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterHolder extends RecyclerView.Adapter<ViewHolderBase> {
    @Override
    public int getItemCount() {
        return itemCount();
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public int itemCount() {
        return 0;
    }

    public void bindHolder(ViewHolderBase holder, int position) {
    }

    public ViewHolderBase createHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("onCreateViewHolder not implemented");
    }
}
