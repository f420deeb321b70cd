/*
 * Holds a kind number and a target object, both fixed at construction, and target is untyped, so
 * readers must cast it.
 */
package util;

/**
 * Event target of WorkoutEditorAdapter: holds the editor screen (a CustomMyWorkoutActivity) that
 * the adapter's add, edit and play buttons act on.
 */
public final class EditorEventTarget {
    public final int kind;
    public final Object target;

    public EditorEventTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
