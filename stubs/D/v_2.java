// Shim: D.v_2 = a NotificationCompat style built with no arguments (DecoratedCustomViewStyle).
package D;

import androidx.core.app.NotificationCompat;

public class v_2 extends NotificationCompat.DecoratedCustomViewStyle {
}
