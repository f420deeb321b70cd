/*
 * Holds a stacked progress view and a name label for one row; both stay null until set after
 * construction, since the constructor assigns neither.
 */
package app.food.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.customui.ProgressStackedView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressStackedView progressView;
    public TextView nameText;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
