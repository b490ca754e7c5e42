package com.velsazo.mijnstucommapp.ui.screens.timetable;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.repository.TimetableRepository;
import app.storage.SharedPreferencesLocalStorage;
import app.ui.common.BaseViewModel;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

import timetable.CardDirection;
import util.DateUtils;

/**
 * The days of the four-week block around today, each a page of rows: the day's header, then its
 * events. The overview starts collapsed; a touch expands it.
 */
public class TimetableOverviewViewModel extends BaseViewModel {
    private final TimetableRepository repository = new TimetableRepository(SharedPreferencesLocalStorage.getInstance());

    public final MutableLiveData<Boolean> isCollapsed = new MutableLiveData<>(true);
    public final MediatorLiveData<List<List<TimetableEvent>>> days = new MediatorLiveData<>();
    /** The position of the day shown. */
    public final MutableLiveData<Integer> currentDay = new MutableLiveData<>(0);

    public TimetableOverviewViewModel() {
        DateTime today = DateUtils.now();
        days.addSource(repository.getEventsByDay(today), resource -> {
            if (resource.getData() != null) {
                showDays(resource.getData(), today);
            }
        });
    }

    /**
     * Every day of the block gets a page, led by a header whose start date is the day, and the
     * page of today is shown.
     */
    private void showDays(Map<String, List<TimetableEvent>> eventsByDay, DateTime today) {
        List<TimetableEvent> events = new ArrayList<>();
        for (List<TimetableEvent> dayEvents : eventsByDay.values()) {
            events.addAll(dayEvents);
        }
        TreeMap<String, List<TimetableEvent>> byDay = new TreeMap<>(repository.groupEventsByDay(events, today));
        List<List<TimetableEvent>> pages = new ArrayList<>();
        for (Map.Entry<String, List<TimetableEvent>> day : byDay.entrySet()) {
            List<TimetableEvent> rows = new ArrayList<>();
            rows.add(new TimetableEvent(null, day.getKey(), null, null, null, null, null, "TT_EVENT_DAY_HEADER", null, null, null));
            rows.addAll(day.getValue());
            pages.add(rows);
        }
        days.setValue(pages);
        currentDay.setValue(Math.max(0, new ArrayList<>(byDay.keySet()).indexOf(today.toString("yyyy-MM-dd"))));
    }

    public void expand() {
        isCollapsed.setValue(false);
    }

    /**
     * Moves to the previous or next day; nothing before the first or after the last.
     */
    public void moveCard(CardDirection direction) {
        int count = days.getValue() == null ? 0 : days.getValue().size();
        int position = currentDay.getValue() + (direction == CardDirection.NEXT_CARD ? 1 : -1);
        if (position >= 0 && position < count) {
            currentDay.setValue(position);
        }
    }

    /**
     * A collapsed overview keeps short days compact.
     */
    public boolean shouldLimitEvents() {
        return Boolean.TRUE.equals(isCollapsed.getValue());
    }

    /**
     * The rows a day page shows. A header that no event follows is marked "TT_EVENT_NO_EVENTS";
     * null stays null.
     */
    public List<TimetableEvent> filterEvents(List<TimetableEvent> events) {
        if (events == null || events.size() != 1) {
            return events;
        }
        TimetableEvent header = events.get(0);
        return Collections.singletonList(new TimetableEvent(header.getId(), header.startDate, header.endDate, header.getNameLong(),
                header.getTypeName(), header.getActivityType(), "TT_EVENT_NO_EVENTS", header.getType(), header.getNotes(),
                header.getLocations(), header.getStatus()));
    }
}
