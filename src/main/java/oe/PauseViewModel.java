package oe;

import androidx.lifecycle.A_2;
import androidx.lifecycle.ViewModel;

/** Pause state shared by the exercise screen and the dialogs opened over it; starts unpaused. */
public class PauseViewModel extends ViewModel {
    public final A_2<Boolean> paused = new A_2<>(Boolean.FALSE);

    public final void setPaused(boolean value) {
        paused.j(value);
    }
}
