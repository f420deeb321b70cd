/*
 * Holds one week row's fixed views. It attaches a DayClickListener to each day label whose id
 * appears in adapter.labelIds, passing the holder, the label's slot index and 1.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.R;

import androidx.recyclerview.widget.RecyclerView;

public final class WeekDayHolder extends RecyclerView.ViewHolder {
    public final ImageView statusIcon;
    public final View divider;
    public final TextView dayLabel;
    public final ImageView progressIcon;
    public final WeekAdapter adapter;

    public WeekDayHolder(WeekAdapter adapter, View v) {
        super(v);

        dayLabel = v.findViewById(R.id.tv_detail);
        statusIcon = v.findViewById(R.id.statusIcon);
        progressIcon = v.findViewById(R.id.progressIcon);
        divider = v.findViewById(R.id.divider);
        // The loop reads labelIds through the constructor argument, so they must be set on the
        // adapter before any holder is created; a null array throws here.
        for (int i = 0; i < adapter.labelIds.length; i++) {
            View view = v.findViewById(adapter.labelIds[i]);
            if (view != null) {
                view.setOnClickListener(new DayClickListener(this, i, 1));
            }
        }
        this.adapter = adapter;
    }
}
