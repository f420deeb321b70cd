// Shim: E0.O_2 = RecyclerView.Adapter (R8 names: b getItemCount, t onBindViewHolder, v onCreateViewHolder).
package E0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class O_2 extends RecyclerView.Adapter<n0_2> {
    public abstract int b();

    public abstract void t(n0_2 holder, int position);

    public abstract n0_2 v(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return b();
    }

    @Override
    public void onBindViewHolder(n0_2 holder, int position) {
        t(holder, position);
    }

    @Override
    public n0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return v(parent, viewType);
    }
}
