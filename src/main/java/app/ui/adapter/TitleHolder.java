/*
 * Finds the title TextView once in the constructor; ExploreAdapter and HistoryAdapter set its text
 * when binding headers.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public TitleHolder(View view) {
        super(view);
        this.title = view.findViewById(2131362866);
    }
}
