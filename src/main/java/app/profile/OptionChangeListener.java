/*
 * Reacts to radio group changes for two fragments, chosen by kind. Kind 0 casts the owner to
 * PushLevelFragment and saves a push-up level of 1 to 3 for the checked button. Any other kind
 * casts it to BodyMetricsFragment, sets its metric flag and calls applyUnitSystem. The owner must
 * match the kind, or the cast throws ClassCastException.
 */
package app.profile;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

public final class OptionChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Fragment owner;

    public OptionChangeListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.kind) {
            case 0: {
                PushLevelFragment pushLevelFragment = (PushLevelFragment)this.owner;
                // A checked ID not listed here, such as -1 after the group is cleared, saves
                // nothing.
                switch (checkedId) {
                    default: {
                        break;
                    }
                    case 2131361991: {
                        ((SharedPreferences.Editor)pushLevelFragment.prefs.v).putInt("PUSH_UP_LEVEL", 3);
                        ((SharedPreferences.Editor)pushLevelFragment.prefs.v).commit();
                        break;
                    }
                    case 2131361990: {
                        ((SharedPreferences.Editor)pushLevelFragment.prefs.v).putInt("PUSH_UP_LEVEL", 2);
                        ((SharedPreferences.Editor)pushLevelFragment.prefs.v).commit();
                        break;
                    }
                    case 2131361989: {
                        ((SharedPreferences.Editor)pushLevelFragment.prefs.v).putInt("PUSH_UP_LEVEL", 1);
                        ((SharedPreferences.Editor)pushLevelFragment.prefs.v).commit();
                    }
                }
                return;
            }
            default: 
        }
        BodyMetricsFragment bodyMetricsFragment = (BodyMetricsFragment)this.owner;
        // applyUnitSystem runs for any checked ID, even one that leaves metric unchanged, so the
        // pickers go back to that system's defaults every time.
        switch (checkedId) {
            default: {
                break;
            }
            case 2131362540: {
                bodyMetricsFragment.metric = false;
                bodyMetricsFragment.viewModel.isMetric = false;
                break;
            }
            case 2131362539: {
                bodyMetricsFragment.metric = true;
                bodyMetricsFragment.viewModel.isMetric = true;
            }
        }
        bodyMetricsFragment.applyUnitSystem();
    }
}
