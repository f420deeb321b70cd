/*
 * Hands the quit button's click to DialogQuit.onClick, which calls finish on H() and then
 * dismisses.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;

import r2.b_2;

public final class QuitClickListener extends b_2 {
    public QuitClickListener(DialogQuit quit) {
        this.quit = quit;
    }

    private final DialogQuit quit;

    @Override
    public final void a(View view) {
      quit.onClick(view);
    }
}
