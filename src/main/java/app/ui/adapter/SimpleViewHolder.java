package app.ui.adapter;

import android.view.View;

import recycler.ViewHolderBase;

/**
 * Holder that keeps a reference to its root view.
 */
public final class SimpleViewHolder extends ViewHolderBase {
    public final View root;

    public SimpleViewHolder(View view) {
        super(view);
        this.root = view;
    }
}
