// Shim: appcompat.CompatActivity = androidx.appcompat.app.AppCompatActivity (the same alias as base.BaseActivity); setToolbar = setSupportActionBar.
package appcompat;

import androidx.appcompat.widget.Toolbar;

public class CompatActivity extends app.compat.BaseActivity {
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
