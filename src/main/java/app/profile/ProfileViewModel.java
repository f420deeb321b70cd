/*
 * Plain shared state with no logic. The defaults are the answers in place before the user changes
 * anything, with hour 20 and minute 0.
 */
package app.profile;

import androidx.lifecycle.ViewModel;

/**
 * Answers of the first-setup wizard, shared by its pages and UserFirstSetupActivity. In imperial
 * mode weight is in lb, height in whole feet and inches the rest; in metric mode kg and cm.
 */
public class ProfileViewModel extends ViewModel {
    public float weight = 65.0f;
    public int height = 170;
    public int inches;
    public boolean isMetric = true;
    public int hour = 20;
    public int minute;
}
