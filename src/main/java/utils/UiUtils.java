/*
 * Stateless static UI helpers, each independent of the others: messages and dialogs, opening the
 * system settings, edge-to-edge header padding and positional labels. The helpers that take an
 * activity do nothing for a null one, except applyTransparentHeader, which needs it.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.velsazo.startcollege.R;

public final class UiUtils {
    private UiUtils() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showAlert(Activity activity) {
        if (activity != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.general_alert_title)
                    .setMessage(R.string.general_alert_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /**
     * Opens the system settings of this app.
     */
    public static void openSettings(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    /**
     * Lets the view reach under a transparent status bar, its content kept below the bar.
     */
    public static void applyTransparentHeader(View view, Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The top padding is captured once, so each inset pass adds the bar height to the original
        // padding and not to an already padded value; 16 px with a 24 px bar stays at 40 px
        // however often insets arrive.
        int top = view.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, v.getPaddingRight(), v.getPaddingBottom());
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }

    public static final class Labels {
        private Labels() {
        }

        /**
         * A, B, ... Z, then AA, AB, ...: the label of a zero-based position.
         */
        public static String forIndex(int index) {
            // The last letter comes from index % 26, and the prefix from forIndex(index / 26 - 1).
            // Index 27 gives 'B' (27 % 26 = 1) after forIndex(0) = 'A', so "AB". Index 26 gives
            // "AA".
            String label = String.valueOf((char) ('A' + index % 26));
            return index < 26 ? label : forIndex(index / 26 - 1) + label;
        }
    }
}
