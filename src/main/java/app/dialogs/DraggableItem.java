package app.dialogs;

/** Marks a view holder the drag/swipe helper may move (PreviewItemHolder). */
public interface DraggableItem extends SwipeableItem {
}
