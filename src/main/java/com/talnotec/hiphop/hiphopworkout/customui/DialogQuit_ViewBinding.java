/*
 * Wires DialogQuit's quit and no-quit buttons to forwarding listeners that call its onClick. This
 * binding keeps no target, so unbind treats a null quitButton as the sign that it already ran.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.hiphop.hiphopworkout.R;

import r2.c_2;

public class DialogQuit_ViewBinding implements Unbinder {
    public DialogQuit_ViewBinding(DialogQuit target, View source) {
        View view;
        view = c_2.b(source, R.id.btn_quit, "method 'onClick'");
        // Kept so unbind can remove the listeners. A null here afterward is what makes a repeat
        // unbind throw.
        this.quitButton=view;
        view.setOnClickListener(new QuitClickListener(target));
        view = c_2.b(source, R.id.btn_no_quit, "method 'onClick'");
        this.noQuitButton=view;
        view.setOnClickListener(new NoQuitClickListener(target));
    }
    public View quitButton,noQuitButton;

    /** Clears both button listeners; a second call throws. */
    @Override
    public void unbind() {
        if (quitButton == null) throw new IllegalStateException("Bindings already cleared.");
        quitButton.setOnClickListener(null);
        quitButton = null;
        noQuitButton.setOnClickListener(null);
        noQuitButton = null;
    }
}
