/*
 * Launches the app's launcher activity under Robolectric against a local test server and drives
 * its real navigation and screens. launch writes the server's address into the api_base_url
 * preference and resets the ServiceLocator before the activity is built, and idle runs pending
 * main-looper work so screens settle before assertions. The second test sets values on the
 * timetable and dynamic content view models directly and checks how the shared base fragment
 * reacts: progress, toast, accessibility announcements, dialog, intent, navigation and finishing.
 */
package app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velsazo.mijnstucommapp.ui.MainActivity;
import com.velsazo.mijnstucommapp.ui.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.ui.screens.timetable.TimetableOverviewViewModel;
import com.velsazo.startcollege.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import locator.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The launcher and BaseFragment's reactions to its view model, on the app's real screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Created in launch and stopped after each test; both tests call launch.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity launch() throws Exception {
        // Serves one content item for the dynamic content screen; the port given back by start
        // goes into the base URL.
        server = new StandInServer("{content: [{id: 1, type: 1, title: 'Rules', items: [{title: 'Attendance'}]}]}", 0);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", "http://127.0.0.1:" + server.start() + "/").commit();
        // Reset after the URL is written so services are built again with the new base URL.
        ServiceLocator.reset();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launcher intent, so the test follows the manifest's
        // launcher entry; setup drives it to resumed.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(android.app.Activity.class), launcher).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int screen(MainActivity activity) {
        return activity.navController.getCurrentDestination().getId();
    }

    private static Bundle screenArgs(int destination) {
        Bundle args = new Bundle();
        args.putInt("navigation_screen", destination);
        // Type 4 marks the arguments as coming from a notification, which makes the navigation log
        // notification_opened.
        args.putInt("notification_type", 4);
        return args;
    }

    @Test
    public void launcherStartsPortraitOnTheTimetableAndMenuSelectionsNavigate() throws Exception {
        MainActivity activity = launch();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The start destination is the timetable overview; selecting the bottom navigation item
        // moves to the education content screen and marks its menu item.
        assertEquals(R.id.timetable_overview, screen(activity));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.education_dynamic_content);
        idle();
        assertEquals(R.id.education_dynamic_content, screen(activity));
        assertEquals(R.id.education_dynamic_content, activity.getSelectedMenuItem().getItemId());
    }

    @Test
    public void baseFragmentActsOnItsViewModelsEvents() throws Exception {
        MainActivity activity = launch();
        // Enabled before the events fire so announcements are sent and recorded.
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        TimetableOverviewViewModel timetable = new ViewModelProvider(activity).get(TimetableOverviewViewModel.class);
        // All events are set before a single idle, then each reaction is checked.
        timetable._progress.setValue(true);
        // The message resource is shown as a toast, here Education.
        timetable.messageResId.setValue(R.string.menu_education);
        // Lost internet and a result count of 3 are both announced for accessibility.
        timetable.internetAvailable.setValue(false);
        timetable.resultCount.setValue(3);
        boolean[] ran = {false};
        timetable.mainThreadTask.setValue(() -> ran[0] = true);
        timetable.alertEvent.setValue(new Object());
        // The settings event opens the app's details page in system settings.
        timetable.settingsEvent.setValue(new Object());
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals("Education", ShadowToast.getTextOfLatestToast());
        assertTrue(ran[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        List<String> announced = new ArrayList<>();
        for (AccessibilityEvent event : shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).getSentAccessibilityEvents()) {
            announced.add(String.valueOf(event.getText()));
        }
        assertTrue(announced.toString(), announced.contains("[No internet connection available]") && announced.contains("[3 results found]"));

        // Navigation arguments lead to the destination named by navigation_screen and log an
        // analytics event.
        timetable.navigationArgs.setValue(screenArgs(R.id.education_dynamic_content));
        idle();
        assertEquals(R.id.education_dynamic_content, screen(activity));
        assertTrue(ShadowLog.getLogsForTag("AnalyticsTracker").get(0).msg.startsWith("notification_opened"));
        DynamicContentViewModel content = new ViewModelProvider(activity).get(DynamicContentViewModel.class);
        // A back event on the content screen's view model returns to the timetable.
        content.backEvent.setValue(new Object());
        idle();
        assertEquals(R.id.timetable_overview, screen(activity));
        timetable.navigationRequest.setValue(new Pair<>(R.id.education_dynamic_content, new Bundle()));
        idle();
        // The reset event from the content screen also leads back to the timetable.
        content.resetEvent.setValue(new Object());
        idle();
        assertEquals(R.id.timetable_overview, screen(activity));
        // The finish event finishes the activity.
        timetable.finishEvent.setValue(new Object());
        idle();
        assertTrue(activity.isFinishing());
    }
}
