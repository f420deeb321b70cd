// Stand-in: u4.t_2 = material's PasswordToggleEndIconDelegate (f = editText, q = refresh the icon); its click
// handler is merged into ActivityClickListener kind 22. Package-private in the library; the app never builds it.
package u4;

import android.widget.EditText;

public abstract class t_2 {
    public EditText f;

    public abstract void q();
}
