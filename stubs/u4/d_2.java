// Stand-in: u4.d_2 = material's ClearTextEndIconDelegate (e = editText, q = refresh the icon); its click
// handler is merged into ActivityClickListener kind 20. Package-private in the library; the app never builds it.
package u4;

import android.widget.EditText;

public abstract class d_2 {
    public EditText e;

    public abstract void q();
}
