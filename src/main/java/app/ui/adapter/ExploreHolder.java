/*
 * Bare view holder. The constructor only passes the row view to RecyclerView, and the adapter
 * fills the public view fields after inflating, so they stay null until then.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of ExploreAdapter: picture, lock badge, title, summary, weeks, level and progress texts and
 * the clickable area; its fields are set by the adapter that inflates the row.
 */
public final class ExploreHolder extends RecyclerView.ViewHolder {
    public View clickTarget;
    public ImageView thumbnail;
    public ImageView badge;
    public TextView titleText;
    public TextView summaryText;
    public TextView extraText;
    public TextView levelText;
    public TextView progressText;

    public ExploreHolder(View view) {
        super(view);
    }
}
