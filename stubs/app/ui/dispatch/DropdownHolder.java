// Stand-in: app.ui.dispatch.DropdownHolder = AppCompatSpinner holding its DropdownPopup (popup), used by
// ItemSelectionHandler kind 0, a copy of the spinner's own listener that the app never builds.
package app.ui.dispatch;

public abstract class DropdownHolder {
    public DropdownPopup popup;
}
