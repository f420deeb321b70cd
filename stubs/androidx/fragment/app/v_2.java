// Shim: androidx.fragment.app.v_2 = FragmentActivity (y = getSupportFragmentManager). The real FragmentActivity
// cannot get a subclass between it and AppCompatActivity, so the name is an interface that the app's activity
// base g.i_2 implements; s_2.w() returns the host activity typed as both.
package androidx.fragment.app;

public interface v_2 {
    FragmentManager y();
}
