/*
 * Callback through which a picker dialog hands back the confirmed ExerciseAction.
 */
package app.dialogs;

import app.model.ExerciseAction;

public interface ActionListener {
    void onActionSelected(ExerciseAction action);
}
