package app.food.callbacks;

import E0.n0_2;

import android.view.View;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.customui.ProgressStackedView;

/**
 * Both fields start null and must be assigned by whoever creates the holder.
 */
public final class ProgressViewHolder extends n0_2 {
    public ProgressStackedView progressView;
    public TextView nameText;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
