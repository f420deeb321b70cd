// Shim: g.i_2 = AppCompatActivity (R8 names: B getSupportActionBar (wrapped as P1.o_2), C onSupportNavigateUp, D setSupportActionBar, y getSupportFragmentManager);
// it is also v_2 (FragmentActivity) and X_2 (ViewModelStoreOwner) as the code casts it.
package g;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.v_2;
import androidx.lifecycle.X_2;

public class i_2 extends AppCompatActivity implements v_2, X_2 {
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

    @Override
    public final FragmentManager y() {
        return getSupportFragmentManager();
    }
}
