/*
 * Holds the views of one preview action row and wires its click targets to ItemActionListener.
 * Play uses action 0, delete uses action 1, and the row root uses action 2, which
 * ItemActionListener handles in its default branch as editing.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.R;

import app.dialogs.DraggableItem;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewItemHolder extends RecyclerView.ViewHolder implements DraggableItem {
    public final PreviewAdapter adapter;
    public final ImageView dragHandle;
    public final ImageView deleteIcon;
    public final ImageView thumbnail;
    public final TextView name;
    public final TextView duration;

    public PreviewItemHolder(PreviewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        thumbnail = itemView.findViewById(R.id.exercise_thumbnail);
        dragHandle = itemView.findViewById(R.id.item_drag_handle);
        // deleteIcon and the delete click target are the same R.id.delete view. The adapter shows
        // or hides it, and this holder makes it clickable.
        deleteIcon = itemView.findViewById(R.id.delete);

        name = itemView.findViewById(R.id.exercise_name);
        duration = itemView.findViewById(R.id.duration);

        View playButton = itemView.findViewById(R.id.play);
        View deleteButton = itemView.findViewById(R.id.delete);
        View itemRoot = itemView.findViewById(R.id.root_layout);

        // Each target is wired only when the layout contains it.
        if (playButton != null) {
            playButton.setOnClickListener(new ItemActionListener(this, 0));
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new ItemActionListener(this, 1));
        }
        if (itemRoot != null) {
            itemRoot.setOnClickListener(new ItemActionListener(this, 2));
        }
    }
}
