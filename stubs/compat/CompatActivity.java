// Shim: compat.CompatActivity = androidx.appcompat.app.AppCompatActivity (one more name of the same alias; see base.BaseActivity).
package compat;

public class CompatActivity extends appcompat.CompatActivity {
}
