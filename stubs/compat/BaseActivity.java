// Shim: compat.BaseActivity = androidx.appcompat.app.AppCompatActivity (one more name of the same alias; see base.BaseActivity).
package compat;

public class BaseActivity extends base.BaseActivity {
}
