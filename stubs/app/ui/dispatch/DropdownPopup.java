// Stand-in: app.ui.dispatch.DropdownPopup = AppCompatSpinner's DropdownPopup list (setListSelectionHidden), used by
// ItemSelectionHandler kind 0, a copy of the spinner's own listener that the app never builds.
package app.ui.dispatch;

public abstract class DropdownPopup {
    public abstract void setListSelectionHidden(boolean hidden);
}
