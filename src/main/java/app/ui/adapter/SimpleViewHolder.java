/*
 * Keeps the row's view in root, the same object passed up as itemView.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final View root;

    public SimpleViewHolder(View view) {
        super(view);
        this.root = view;
    }
}
