// Shim: recycler.AdapterHolder = RecyclerView.Adapter over ViewHolderBase; itemCount/bindHolder/createHolder are the
// renamed getItemCount/onBindViewHolder/onCreateViewHolder some adapters override instead of the real names;
// h / refresh / refreshItems = notifyDataSetChanged, i = notifyItemChanged (R8 and renamed call names).
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterHolder extends RecyclerView.Adapter<ViewHolderBase> {
    /** Stands for the adapter's private observer list (mObservable); its notify calls reach the real adapter. */
    public final Observable observable = new Observable();

    public final class Observable {
        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            AdapterHolder.this.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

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

    public final void h() {
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void refreshItems() {
        notifyDataSetChanged();
    }

    public final void i(int position) {
        notifyItemChanged(position);
    }
}
