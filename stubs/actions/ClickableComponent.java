// Stand-in: actions.ClickableComponent = an unidentified material component whose own click handler
// (performClickAction) runs as ActivityClickListener kind 15. Library internal; the app never builds that kind.
package actions;

public abstract class ClickableComponent {
    public abstract void performClickAction();
}
