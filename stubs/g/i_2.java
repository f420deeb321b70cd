// Shim: g.i_2 = AppCompatActivity (R8 names: B getSupportActionBar (wrapped as P1.o_2), C onSupportNavigateUp, D setSupportActionBar, y getSupportFragmentManager).
package g;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class i_2 extends AppCompatActivity {
    @Override
    public boolean onSupportNavigateUp() {
        return C();
    }

    public boolean C() {
        return super.onSupportNavigateUp();
    }

    public final P1.o_2 B() {
        return P1.o_2.of(getSupportActionBar());
    }

    public final void D(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final FragmentManager y() {
        return getSupportFragmentManager();
    }
}
