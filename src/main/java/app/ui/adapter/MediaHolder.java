/*
 * Plain holder for a media row's views. The constructor only passes the view up, so every field
 * stays null until the code that inflates the row assigns it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public TextView title;
    public TextView description;
    public TextView duration;
    public TextView count;
    public ImageView thumbnail, badge;
    public View divider;
    public ProgressBar progress;

    public MediaHolder(View itemView) {
        super(itemView);
    }
}
