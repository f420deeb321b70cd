// Stand-in: menu.MenuEntry = a navigation menu item (appcompat MenuItemImpl) as ActionClickListener kind 7 reads it.
package menu;

import android.view.MenuItem;

public class MenuEntry {
    public final MenuItem item;

    public MenuEntry(MenuItem item) {
        this.item = item;
    }

    public boolean isCheckable() {
        return item.isCheckable();
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
