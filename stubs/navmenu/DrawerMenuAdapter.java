// Stand-in: navmenu.DrawerMenuAdapter = material NavigationMenuPresenter's item adapter, as ActionClickListener kind 7 drives it.
package navmenu;

import menu.MenuEntry;

public class DrawerMenuAdapter {
    /** Set while an item action runs, so the checked item is not redrawn half way. */
    public boolean updateSuspended;
    public MenuEntry checkedItem;

    public void setCheckedItem(MenuEntry item) {
        if (checkedItem == item || !item.isCheckable()) {
            return;
        }
        if (checkedItem != null) {
            checkedItem.item.setChecked(false);
        }
        checkedItem = item;
        item.item.setChecked(true);
    }
}
