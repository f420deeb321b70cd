/*
 * Passes a click on the edit dialog's OK button to DialogEditWorkout.onClick, where the btn_ok
 * case notifies the listener.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;

import r2.b_2;

public final class EditOkClickListener extends b_2 {
    public EditOkClickListener(DialogEditWorkout workout) {
        this.workout = workout;
    }

    private final DialogEditWorkout workout;

    @Override
    public final void a(View view) {
        this.workout.onClick(view);
    }
}
