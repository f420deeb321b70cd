package app.dialogs;

/** Marks the day-preview screen (PreviewActivity) that its dialogs and adapters call back into. */
public interface PreviewListener {
}
