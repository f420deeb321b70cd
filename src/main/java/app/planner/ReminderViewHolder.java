/*
 * Holds the views of one reminder row; ItemAdapter looks them up when it creates the holder and
 * fills them on every bind.
 */
package app.planner;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView detailText;
    public TextView timeView;
    public Switch alarmSwitch;
    public ImageView deleteIcon;

    public ReminderViewHolder(View view) {
        super(view);
    }
}
