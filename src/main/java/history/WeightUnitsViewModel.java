package history;

import androidx.lifecycle.ViewModel;

/** View model of WeightUnitDialog, scoped to its host activity; the dialog keeps its values in prefs. */
public class WeightUnitsViewModel extends ViewModel {
}
