// Stand-in: navmenu.DrawerMenuPresenter = material NavigationMenuPresenter (its fields are private there), as ActionClickListener
// kind 7 reads it: the menu whose item is run, the item adapter and updateMenuView.
package navmenu;

import android.view.Menu;
import android.view.MenuItem;

import menu.MenuEntry;

public class DrawerMenuPresenter {
    public DrawerMenuAdapter adapter;
    public EntryMenu menu;

    /** Marks the adapter's checked item in the menu, every other item unchecked. */
    public void updateMenuView() {
        if (menu == null || adapter == null) {
            return;
        }
        for (int i = 0; i < menu.menu.size(); i++) {
            MenuItem item = menu.menu.getItem(i);
            if (item.isCheckable()) {
                item.setChecked(adapter.checkedItem != null && adapter.checkedItem.item == item);
            }
        }
    }

    /** The presenter's menu: runs an item's action through the platform menu. */
    public static class EntryMenu {
        public final Menu menu;

        public EntryMenu(Menu menu) {
            this.menu = menu;
        }

        public boolean performItemAction(MenuEntry entry, DrawerMenuPresenter presenter, int flags) {
            // presenter is ignored and the item is looked up by id; MenuBuilder runs the given
            // item itself and passes the presenter on.
            return entry != null && menu.performIdentifierAction(entry.item.getItemId(), flags);
        }
    }
}
