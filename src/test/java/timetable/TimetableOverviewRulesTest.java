/*
 * Tests the timetable building blocks directly, without a server. The tests cover how filterEvents
 * shapes a day into rows and how the adapter types and binds them. They check when the overview
 * holder shows its full list instead of the compact part, that a D-pad press on an event card
 * moves the view model's current day, and the order of parts in an event's spoken description.
 * Each test gets its own view model and lifecycle owner, since JUnit builds a new instance per
 * test.
 */
package timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.velsazo.mijnstucommapp.models.timetable.Location;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.ui.screens.timetable.TimetableOverviewViewModel;
import com.velsazo.startcollege.R;

import databinding.TimetableOverviewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.FormatUtils;

@RunWith(RobolectricTestRunner.class)
public class TimetableOverviewRulesTest {
    private final TimetableOverviewViewModel viewModel = new TimetableOverviewViewModel();
    /**
     * A minimal owner whose registry is never moved on from its initial state.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public LifecycleRegistry getLifecycle() {
            return lifecycle;
        }
    };

    private static TimetableEvent event(String start, String end, String type, String activityType, Location[] locations, String notes, String status) {
        // Every helper event has id "1" and name "Mathematics"; only times, type, activity type,
        // locations, notes and status vary.
        return new TimetableEvent("1", start, end, "Mathematics", null, activityType, null, type, notes, locations, status);
    }

    private static TimetableEvent header(String day) {
        // A header row carries just its day as start and the day-header type.
        return event(day, null, "TT_EVENT_DAY_HEADER", null, null, null, null);
    }

    private static List<TimetableEvent> day(int events) {
        // day(n) is one header for 2030-01-07 and n events starting at 09:00, 09:01 and so on; the
        // single digit means n must stay at 10 or below to keep valid times.
        List<TimetableEvent> rows = new ArrayList<>(Collections.singletonList(header("2030-01-07")));
        for (int i = 0; i < events; i++) {
            rows.add(event("2030-01-07T09:0" + i + ":00", "2030-01-07T10:00:00", null, null, null, null, null));
        }
        return rows;
    }

    @Test
    public void aDayIsItsHeaderThenItsEventsAndAnEmptyDayANoEventsHeader() {
        TimetableAdapter adapter = new TimetableAdapter(viewModel, owner);
        List<TimetableEvent> empty = viewModel.filterEvents(day(0));
        // A day with only its header comes back as a row marked TT_EVENT_NO_EVENTS, shown with
        // view type 2.
        assertEquals("TT_EVENT_NO_EVENTS", empty.get(0).getDescription());
        adapter.submitEvents(empty);
        assertEquals(2, adapter.getItemViewType(0));

        List<TimetableEvent> twoEvents = day(2);
        // Reversed input puts the header last, yet the expected types 1, 3, 3 show the header
        // first after filtering.
        Collections.reverse(twoEvents);
        adapter.submitEvents(viewModel.filterEvents(twoEvents));
        assertEquals(Arrays.asList(1, 3, 3), Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1), adapter.getItemViewType(2)));

        // a header holder that showed "No events" hides it again when rebound to a day with events
        TimetableHeaderHolder holder = (TimetableHeaderHolder) adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 1);
        // A header described as following an event item shows the "No events" message.
        holder.bind(new TimetableEvent(null, "2030-01-06", null, null, null, null, "TT_EVENT_PREVIOUS_ITEM_IS_TIMETABLE_EVENT", "TT_EVENT_DAY_HEADER", null, null, null));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.no_events_message).getVisibility());
        // After the reverse, index 2 of twoEvents is the header of the day with events.
        holder.bind(twoEvents.get(2));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.no_events_message).getVisibility());
    }

    @Test
    public void aCollapsedOverviewExpandsOnlyLongDaysAnExpandedOneEveryDay() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set before inflating, so themed attributes in the layout resolve.
        context.setTheme(R.style.Theme_StartCollege);
        TimetableOverviewBinding binding = TimetableOverviewBinding.inflate(android.view.LayoutInflater.from(context), new FrameLayout(context), false);
        TimetableOverviewHolder holder = new TimetableOverviewHolder(binding, owner, viewModel);
        // Six events leave the collapsed overview compact; seven make it show the list.
        holder.bind(day(6));
        assertEquals(View.GONE, binding.listContainer.getVisibility());
        assertEquals(View.VISIBLE, binding.compactLayout.compactContent.getVisibility());
        holder.bind(day(7));
        assertEquals(View.VISIBLE, binding.listContainer.getVisibility());
        assertEquals(View.GONE, binding.compactLayout.compactContent.getVisibility());

        // After expand even an empty day shows its list, while binding null still hides it.
        viewModel.expand();
        holder.bind(day(0));
        assertEquals(View.VISIBLE, binding.listContainer.getVisibility());
        holder.bind(null);
        assertEquals(View.GONE, binding.listContainer.getVisibility());
        // the recycled holder is compact again, at the layout's height
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, binding.overviewContainer.getLayoutParams().height);
    }

    @Test
    public void aKeyPressOnACardMovesOneDay() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.Theme_StartCollege);
        // With three loaded days, the right press is expected to leave currentDay at 1.
        viewModel.days.setValue(Arrays.asList(day(1), day(1), day(1)));
        // View type 3 creates the event holder.
        TimetableEventHolder holder = (TimetableEventHolder) new TimetableAdapter(viewModel, owner).onCreateViewHolder(new FrameLayout(context), 3);
        holder.bind(day(1).get(1));
        View card = holder.itemView.findViewById(R.id.event_card);
        // The card is placed in a real activity window so it can take focus and receive keys.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(card);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(card.requestFocus());
        // a D-pad press is a key down, then a key up
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The day changes on this key-down/key-up pair without idling the looper.
        assertEquals(Integer.valueOf(1), viewModel.currentDay.getValue());
    }

    @Test
    public void theDescriptionSpeaksTimeNameExamRangePlaceNotesAndStatusInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        TimetableEventFormatter formatter = TimetableEventFormatter.Default;
        // The spoken time is computed with the same formatter the app uses, so the expected text
        // does not hardcode its wording.
        String time = FormatUtils.formatTime(new DateTime("2030-01-07T09:00:00"), true, context);
        Location[] room = {new Location(null, "Room 1.01")};
        // The order is time, name, exam, range, location, notes and status; the notes themselves
        // are not spoken, only "Has notes".
        assertEquals(time + ", Mathematics, Exam, From 09:00 until 10:30. Location, Room 1.01. Has notes. Cancelled. ", formatter.describeEvent(
                event("2030-01-07T09:00:00", "2030-01-07T10:30:00", null, "exam", room, "Bring a calculator", "cancelled"), context));
        // a conference is never placed; without names a place is unknown; "-" means no place and no notes
        assertEquals(time + ", Mathematics, From 09:00 until 10:30. Online conference. ", formatter.describeEvent(
                event("2030-01-07T09:00:00", "2030-01-07T10:30:00", null, "conference", room, null, null), context));
        assertEquals(time + ", Mathematics, From 09:00 until 10:30. Location, Unknown. ", formatter.describeEvent(
                event("2030-01-07T09:00:00", "2030-01-07T10:30:00", null, null, new Location[0], null, null), context));
        assertEquals(time + ", Mathematics, From 09:00 until 10:30. ", formatter.describeEvent(
                event("2030-01-07T09:00:00", "2030-01-07T10:30:00", null, null, new Location[] {new Location(null, "-")}, "-", null), context));
        String now = new DateTime().minusHours(1).toString();
        // An event from an hour ago until an hour ahead starts with "Now"; the first 18 characters
        // are "Now, " (5) + "Mathematics" (11) + ", " (2).
        assertEquals("Now, Mathematics, ", formatter.describeEvent(event(now, new DateTime().plusHours(1).toString(), null, null, null, null, null), context)
                .substring(0, 18));
        // A null event gives an empty description.
        assertEquals("", formatter.describeEvent(null, context));
    }
}
