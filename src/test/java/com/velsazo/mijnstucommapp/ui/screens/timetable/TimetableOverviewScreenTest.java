/*
 * Runs the timetable overview screen end to end against a back end serving yesterday, today and
 * tomorrow. Yesterday and tomorrow each hold a Physics event, and today holds a moved Mathematics
 * exam. MainActivity opens on the day pager, and the test waits for all 28 pages and a bound
 * current page. It checks that the short day starts collapsed and that a touch expands it, then
 * checks the header text, card texts and spoken description. A D-pad key moves to a neighbouring
 * day, and the opposite key moves back. The helpers reach into ViewPager2's inner RecyclerView to
 * find the shown page and its rows.
 */
package com.velsazo.mijnstucommapp.ui.screens.timetable;

import static com.velsazo.mijnstucommapp.ui.screens.StandInBackEnd.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sun.net.httpserver.HttpServer;
import com.velsazo.mijnstucommapp.ui.MainActivity;
import com.velsazo.mijnstucommapp.ui.screens.StandInBackEnd;
import com.velsazo.startcollege.R;

import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimetableOverviewScreenTest {

    private static View page(ViewPager2 pager) {
        // ViewPager2's first child is its internal RecyclerView; the current position has no
        // holder until it is bound, so the page may be null.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    private static <T extends View> T find(ViewPager2 pager, int id) {
        View page = page(pager);
        // Returns null rather than throwing while the page is not bound yet, so idleUntil
        // conditions can be polled early.
        return page == null ? null : page.findViewById(id);
    }

    private static RecyclerView rows(ViewPager2 pager) {
        return find(pager, R.id.event_list);
    }

    /** The shown page's row count once it is bound and laid out, else -1. */
    private static int rowCount(ViewPager2 pager) {
        View list = find(pager, R.id.list_container);
        // A collapsed page hides its list container, so this reads -1 until the overview is
        // expanded and shown.
        return list == null || list.getVisibility() != View.VISIBLE ? -1 : rows(pager).getChildCount();
    }

    private static String event(LocalDate day, String name, String more) {
        // Builds one JSON member keyed by the ISO date, e.g.
        // "2030-01-07":[{..."startDate":"2030-01-07T09:00:00"...}], with a 09:00–10:30 event whose
        // id and long name are both name; more is pasted raw inside the object, so it must start
        // with a comma.
        return "\"" + day + "\":[{\"id\":\"" + name + "\",\"startDate\":\"" + day + "T09:00:00\",\"endDate\":\"" + day
                + "T10:30:00\",\"nameLong\":\"" + name + "\"" + more + "}]";
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Focuses the card and presses the key on it, as a D-pad does. */
    private static void press(MainActivity activity, View card, int keyCode) {
        // The card must take focus, and the activity must report the key-down as handled; no
        // key-up is sent.
        assertTrue(card.requestFocus());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
    }

    @Test
    public void showsTodaysPageWithHeaderAndCardExpandsOnTouchAndMovesByKeys() throws Exception {
        LocalDate today = LocalDate.now();
        // a day outside the four-week block is dropped, so today always has one neighbour with an event
        HttpServer server = StandInBackEnd.serve(Map.of("/timetable/days", "{" + event(today.minusDays(1), "Physics", "") + ","
                + event(today, "Mathematics", ",\"activityType\":\"exam\",\"locations\":[{\"name\":\"Room 1.01\"}],\"status\":\"moved\"")
                + "," + event(today.plusDays(1), "Physics", "") + "}"));
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            ViewPager2 pager = activity.findViewById(R.id.day_pager);
            // 28 pages make up the four-week block; the current item is taken as today's position.
            idleUntil(() -> pager.getAdapter().getItemCount() == 28 && page(pager) != null);
            int todayPosition = pager.getCurrentItem();

            // collapsed: a short day shows its compact part; a touch expands the overview
            assertEquals(View.GONE, find(pager, R.id.list_container).getVisibility());
            assertEquals(View.VISIBLE, find(pager, R.id.compact_content).getVisibility());
            long now = SystemClock.uptimeMillis();
            // Only a down event is sent; the overview container must consume it.
            assertTrue(find(pager, R.id.overview_container).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
            // Two rows once expanded: the day header and today's single event.
            idleUntil(() -> rowCount(pager) == 2);
            assertEquals(View.GONE, find(pager, R.id.compact_content).getVisibility());

            View header = rows(pager).getChildAt(0);
            // The Joda pattern gives the weekday and month in full with the day number, e.g.
            // "Monday 7 January" in an English locale.
            assertEquals(today.toString("EEEE d MMMM"), text(header, R.id.header_day));
            assertEquals(View.GONE, header.findViewById(R.id.no_events_message).getVisibility());
            View card = rows(pager).getChildAt(1).findViewById(R.id.event_card);
            assertEquals("Mathematics", text(card, R.id.event_name));
            // The time range uses an en dash between start and end.
            assertEquals("09:00 – 10:30", text(card, R.id.event_time));
            assertEquals(View.VISIBLE, card.findViewById(R.id.status_message).getVisibility());
            assertEquals("Moved", text(card, R.id.status_message));
            String description = card.getContentDescription().toString();
            // The description is checked by its end, since its start is a time text that depends
            // on when the test runs.
            assertTrue(description, description.endsWith(", Mathematics, Exam, From 09:00 until 10:30. Location, Room 1.01. Moved. "));

            // right (22) moves to the next day, left (21) to the previous; the block's last day goes left first
            boolean last = todayPosition == 27;
            int neighbour = last ? todayPosition - 1 : todayPosition + 1;
            press(activity, card, last ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT);
            idleUntil(() -> pager.getCurrentItem() == neighbour && rowCount(pager) == 2);
            View other = rows(pager).getChildAt(1);
            assertEquals("Physics", text(other, R.id.event_name));
            assertEquals(View.GONE, other.findViewById(R.id.status_message).getVisibility());
            press(activity, other, last ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
            // Checked without idling, so the move back must happen within the key dispatch.
            assertEquals(todayPosition, pager.getCurrentItem());
        } finally {
            // Stopped in finally so a failing assertion still frees the port.
            server.stop(0);
        }
    }
}
