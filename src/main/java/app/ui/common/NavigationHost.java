package app.ui.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import kotlin.Pair;

/**
 * An activity that hosts the app's screens in a navigation graph.
 */
public abstract class NavigationHost extends AppCompatActivity {
    public NavController navController;

    /**
     * Opens the args' "navigation_screen" destination with the args.
     */
    public void openScreen(Bundle args) {
        navController.navigate(args.getInt("navigation_screen"), args);
    }

    public void openDestination(Pair<Integer, Bundle> destination) {
        navController.navigate(destination.getFirst(), destination.getSecond());
    }
}
