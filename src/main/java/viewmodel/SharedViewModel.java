/*
 * Gives the screens that share this ViewModel one HistoryRepository. It is built from the
 * Application, so it holds no activity and survives configuration changes with the ViewModel.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import history.HistoryRepository;

/** Workout history for the home screen and the weekly goal strip (days done in a week). */
public class SharedViewModel extends AndroidViewModel {
    public final HistoryRepository repository;

    public SharedViewModel(Application application) {
        super(application);
        this.repository = new HistoryRepository(application);
    }
}
