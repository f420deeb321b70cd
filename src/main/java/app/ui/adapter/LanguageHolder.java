/*
 * Holds a language row's label, flag icon and check icon, which LanguageAdapter sets on each bind
 * to mark the selected row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields stay null until LanguageAdapter.onCreateViewHolder fills them.
 */
public final class LanguageHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView flagIcon;
    public ImageView checkIcon;

    public LanguageHolder(View view) {
        super(view);
    }
}
