/*
 * Holds one observable flag, so every screen sharing this ViewModel sees the same pause state.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Pause state shared by the exercise screen and the dialogs opened over it; starts unpaused. */
public class PauseViewModel extends ViewModel {
    public final MutableLiveData<Boolean> paused = new MutableLiveData<>(Boolean.FALSE);

    public final void setPaused(boolean value) {
        // LiveData.setValue must be called on the main thread, and observers then receive the new
        // value.
        paused.setValue(value);
    }
}
