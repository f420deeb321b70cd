/*
 * Holds the views of one history row: start time, duration, name, calories, and the icon that is
 * tinted by selection.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields stay null until HistoryAdapter.getItemViewHolder fills them.
 */
public final class HistoryHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView durationText;
    public TextView nameText;
    public TextView caloriesText;
    public ImageView iconView;

    public HistoryHolder(View view) {
        super(view);
    }
}
