/*
 * Passes a click on the edit dialog's cancel button to DialogEditWorkout.onClick, which handles it
 * by view id.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;

import r2.b_2;

public final class EditCancelClickListener extends b_2 {
    public EditCancelClickListener(DialogEditWorkout workout) {
        this.workout = workout;
    }

    private final DialogEditWorkout workout;

    @Override
    public final void a(View view) {
      workout.onClick(view);
    }
}
