/*
 * Hands the no-quit button's click to DialogQuit.onClick, which unpauses the workout and then
 * dismisses.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;

import r2.b_2;

public final class NoQuitClickListener extends b_2 {
    public NoQuitClickListener(DialogQuit quit) {
        this.quit = quit;
    }

    private final DialogQuit quit;

    @Override
    public final void a(View view) {
      quit.onClick(view);
    }
}
