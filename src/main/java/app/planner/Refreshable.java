/*
 * Single-method contract for objects that can be told to refresh.
 */
package app.planner;

public interface Refreshable {
    void refresh();
}
