// Stand-in: alert.DialogController = AlertController's button state (its mButtonHandler click listener is merged
// into ActionClickListener kind 6). The real fields are private; the app never builds that kind.
package alert;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public abstract class DialogController {
    public DialogInterface dialog;
    public Handler handler;
    public Button positiveButton;
    public Message positiveMessage;
    public Button negativeButton;
    public Message negativeMessage;
    public Button neutralButton;
    public Message neutralMessage;
}
