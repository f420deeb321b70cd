// Stand-in: actions.ClickAction = a library view's own click action that ActionClickListener kind 8 runs; no app code makes one.
package actions;

public interface ClickAction {
    void perform();
}
