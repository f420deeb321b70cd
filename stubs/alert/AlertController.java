// Stand-in: alert.AlertController = androidx AlertController (mAlert). DayClickListener now sets the dialog's view
// through AlertDialog.setView; only its import names this class.
package alert;

public abstract class AlertController {
}
