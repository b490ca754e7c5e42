/*
 * Serves both as a JUnit test and as a command-line entry. main runs this class through JUnitCore
 * and exits 0 or 1. The test starts a StandInServer on sample data, points api_base_url at it and
 * resets the ServiceLocator. It then starts whichever activity the package manager lists as
 * launcher and lets replies arrive. It prints the visible texts, taps the first one and prints
 * them again, then renders the window into a PNG. Native graphics and a 360×640 dp xhdpi screen
 * give the drawing real pixels at a fixed size.
 */
package run;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import locator.ServiceLocator;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Starts the app as Android does, through its launcher activity, against the stand-in server
 * started here on a free port with stubs/sample-data.json; then prints the texts of the first screen, before and after a touch
 * that opens it, and saves it as target/first-screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    public static void main(String[] args) {
        // The exit status reflects whether the run succeeded, so scripts can check it.
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    private static void printTexts(View view) {
        // Depth-first in child order, printing only shown TextViews with non-empty text, each
        // indented by two spaces.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View firstText(View view) {
        // Unlike printTexts, an empty shown TextView counts here; the result is null when the tree
        // has none.
        if (view instanceof TextView && view.isShown()) {
            return view;
        }
        // The instanceof test in the loop condition makes leaves end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StandInServer server = new StandInServer(new String(Files.readAllBytes(Paths.get("stubs/sample-data.json")), StandardCharsets.UTF_8), 0);
        String baseUrl = "http://127.0.0.1:" + server.start() + "/";
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", baseUrl).commit();
        ServiceLocator.reset();
        // Resolved from the manifest so the same activity starts as on a device; the launcher
        // intent itself is passed to the activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the launcher component is not an Activity.
        Class<? extends Activity> activityClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        // 30 rounds of a 100 ms sleep plus a looper idle give the server replies about 3 s to
        // arrive and be shown.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println(activity.getClass().getSimpleName() + " shows:");
        printTexts(decor);
        // a touch on the first text of the screen, as a user opens the collapsed timetable
        int[] at = new int[2];
        // Fails with a NullPointerException when the content view holds no shown TextView.
        firstText(activity.findViewById(android.R.id.content)).getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down then an up 10 px inside the view's top-left corner form a tap on it.
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 10, at[1] + 10, 0));
        }
        shadowOf(getMainLooper()).idle();
        System.out.println("after a touch:");
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the decor view covers the whole window, not just the content area.
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream cannot be opened.
        File out = new File("target", "first-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
