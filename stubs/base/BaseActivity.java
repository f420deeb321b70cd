// Shim: base.BaseActivity = androidx.appcompat.app.AppCompatActivity (the same class as g.i_2); getActivityHelper = getSupportActionBar (wrapped),
// getPageManager = getSupportFragmentManager.
package base;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import support.ActivityHelper;

public class BaseActivity extends g.i_2 {
    public ActivityHelper getActivityHelper() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new ActivityHelper(actionBar);
    }

    public FragmentManager getPageManager() {
        return getSupportFragmentManager();
    }
}
