/*
 * Forwards a click on the demo dialog's close button to DialogDemoWorkout.onClick, which acts on
 * it by view id.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;

import r2.b_2;

public final class DemoCloseClickListener extends b_2 {
    public DemoCloseClickListener(DialogDemoWorkout workout) {
        this.workout = workout;
    }

    private final DialogDemoWorkout workout;

    @Override
    public final void a(View view) {
      workout.onClick(view);
    }
}
