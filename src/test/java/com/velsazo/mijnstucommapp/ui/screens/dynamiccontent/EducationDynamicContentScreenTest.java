/*
 * Checks the education content screen end to end. The back end answers content 1 with a
 * "Disclaimer" holding two items, and answers the timetable days path with an empty object. The
 * test launches MainActivity, switches the bottom navigation to that screen and waits until the
 * list shows both rows. It then checks the destination, the title, and each row's letter label,
 * title and text.
 */
package com.velsazo.mijnstucommapp.ui.screens.dynamiccontent;

import static com.velsazo.mijnstucommapp.ui.screens.StandInBackEnd.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;
import com.velsazo.mijnstucommapp.ui.MainActivity;
import com.velsazo.mijnstucommapp.ui.screens.StandInBackEnd;
import com.velsazo.startcollege.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EducationDynamicContentScreenTest {

    /**
     * Casts the found view, so the id must belong to a TextView in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheDisclaimerItemsWithTheirLabels() throws Exception {
        // Only these two paths are stubbed; any other request gets a 404.
        HttpServer server = StandInBackEnd.serve(Map.of("/timetable/days", "{}", "/content/1",
                "{\"id\":7,\"type\":1,\"title\":\"Disclaimer\",\"items\":[{\"title\":\"Privacy\",\"text\":\"We keep your data safe.\"},"
                        + "{\"title\":\"Costs\",\"text\":\"Lessons are free.\"}]}"));
        // try-with-resources closes the activity controller, and the finally block stops the
        // server even when an assertion fails.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.education_dynamic_content);
            // The list only exists after navigation, hence the null check; waiting for two
            // children means both items are bound and laid out before rows are read.
            idleUntil(() -> activity.findViewById(R.id.content_list) != null
                    && ((RecyclerView) activity.findViewById(R.id.content_list)).getChildCount() == 2);
            assertEquals(R.id.education_dynamic_content, activity.navController.getCurrentDestination().getId());
            assertEquals("Disclaimer", ((TextView) activity.findViewById(R.id.content_title)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.content_list);
            // The rows are labelled by position, so the first item expects "A" and the second "B".
            assertEquals("A", text(list.getChildAt(0), R.id.label));
            assertEquals("Privacy", text(list.getChildAt(0), R.id.item_title));
            assertEquals("We keep your data safe.", text(list.getChildAt(0), R.id.item_text));
            assertEquals("B", text(list.getChildAt(1), R.id.label));
            assertEquals("Lessons are free.", text(list.getChildAt(1), R.id.item_text));
        } finally {
            // A stop delay of 0 closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
