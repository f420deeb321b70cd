package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.ViewHolderBase;

public final class GoalDayHolder extends ViewHolderBase {
    public TextView dayLabel, goalLabel;

    public GoalDayHolder(View v) {
        super(v);
    }
}
