package timetable;

/**
 * Where a key press moves the timetable overview: to the previous or the next day's card.
 */
public enum CardDirection {
    PREVIOUS_CARD,
    NEXT_CARD
}
