// Shim: base.ToolbarActivity = androidx.appcompat.app.AppCompatActivity (the same alias as base.BaseActivity); setToolbar = setSupportActionBar,
// getFragmentManagerCompat = getSupportFragmentManager.
package base;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class ToolbarActivity extends base.BaseActivity {
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }
}
