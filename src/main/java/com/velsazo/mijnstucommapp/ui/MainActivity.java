/*
 * Hosts a NavHostFragment above a bottom navigation bar and keeps the two in step in one
 * direction. Each destination change checks the menu item with the same id, while a tapped item
 * does not navigate here: it is passed to every registered MenuItemListener. bottomNavigation is
 * assigned in onCreate, so getSelectedMenuItem relies on onCreate having run. setLoadingState
 * shows or hides a progress view, and resetToHome pops back to the graph's start destination.
 */
package com.velsazo.mijnstucommapp.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.common.NavigationHost;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velsazo.startcollege.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: hosts the screens above a bottom navigation whose selections go to the listening
 * screen.
 */
@AndroidEntryPoint(NavigationHost.class)
public class MainActivity extends Hilt_MainActivity {
    private final List<MenuItemListener> menuItemListeners = new ArrayList<>();
    private BottomNavigationView bottomNavigation;

    public interface MenuItemListener {
        void onMenuItemSelected(MenuItem menuItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host);
        navController = navHost.getNavController();
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // A destination with no matching menu id leaves the current check mark as it is.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            MenuItem item = bottomNavigation.getMenu().findItem(destination.getId());
            if (item != null) {
                item.setChecked(true);
            }
        });
        bottomNavigation.setOnItemSelectedListener(item -> {
            // Dispatching over a copy lets a listener remove itself during the callback without a
            // ConcurrentModificationException.
            for (MenuItemListener listener : new ArrayList<>(menuItemListeners)) {
                listener.onMenuItemSelected(item);
            }
            // Returning true tells the bar to show the tapped item as selected, even though
            // nothing navigates here.
            return true;
        });
    }

    public void addMenuItemListener(MenuItemListener listener) {
        menuItemListeners.add(listener);
    }

    public void removeMenuItemListener(MenuItemListener listener) {
        menuItemListeners.remove(listener);
    }

    public MenuItem getSelectedMenuItem() {
        return bottomNavigation.getMenu().findItem(bottomNavigation.getSelectedItemId());
    }

    /**
     * A null Boolean counts as false and hides the progress view.
     */
    public void setLoadingState(Boolean loading) {
        findViewById(R.id.progress).setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }

    public void resetToHome() {
        // Passing false keeps the start destination itself on the back stack and pops everything
        // above it.
        navController.popBackStack(navController.getGraph().getStartDestinationId(), false);
    }
}
