/*
 * Connects drawer menu taps to the Navigation component. Each tap asks NavigationUI to move to the
 * item's destination, and the drawer around the menu closes only when that move succeeds.
 */
package ui;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

/**
 * Drawer item handler of the main screen (kind 16), as NavigationUI installs it: the item's
 * destination is opened and, when that worked, the drawer holding the menu closes.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;
    public final int kind;
    public final NavigationView navigationView;

    public NavigationItemListener(NavController navController, int kind, NavigationView navigationView) {
        this.navController = navController;
        this.kind = kind;
        this.navigationView = navigationView;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // True only when the NavController reached a destination for this item.
        boolean handled = NavigationUI.onNavDestinationSelected(item, navController);
        if (handled) {
            ViewParent parent = navigationView.getParent();
            // If the menu is not directly inside a DrawerLayout, nothing is closed.
            if (parent instanceof DrawerLayout) {
                ((DrawerLayout) parent).closeDrawer(navigationView);
            }
        }
        // NavigationView shows the item as selected only when this is true.
        return handled;
    }
}
