// Stand-in: app.ui.dispatch.ExpandedItemHolder = Toolbar's ExpandedActionViewMenuPresenter (private in appcompat).
// ActionClickListener kind 9 now calls Toolbar.collapseActionView(); only its import names this class.
package app.ui.dispatch;

public abstract class ExpandedItemHolder {
}
