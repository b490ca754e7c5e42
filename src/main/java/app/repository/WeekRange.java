package app.repository;

/**
 * A range of days as epoch-millis strings; equal ranges are one key.
 */
public record WeekRange(String start, String end) {
    public String getStartMillis() {
        return start;
    }

    public String getEndMillis() {
        return end;
    }
}
