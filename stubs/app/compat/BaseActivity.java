// Shim: app.compat.BaseActivity = androidx.appcompat.app.AppCompatActivity (one more name of the same alias; see base.BaseActivity).
package app.compat;

public class BaseActivity extends compat.BaseActivity {
}
