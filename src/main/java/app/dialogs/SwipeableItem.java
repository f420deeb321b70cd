package app.dialogs;

/** A view holder the swipe callback may restyle when a drag or swipe ends. */
public interface SwipeableItem {
}
