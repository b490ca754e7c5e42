/*
 * Fills a timetable header row with the day of the event's start and decides whether a "no events"
 * message shows. setEvent, setNoEvents and setShowNoEvents only store their values, and
 * setVariable accepts only BR.viewModel. executeBindings reads the stored values when it runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.ui.screens.timetable.TimetableOverviewViewModel;
import com.velsazo.startcollege.BR;
import com.velsazo.startcollege.R;

import org.joda.time.DateTime;

import util.DateUtils;

/**
 * Binding of layout timetable_header: the day of a header row, and "No events" when either flag
 * is on.
 */
public class TimetableHeaderBinding extends ViewDataBinding {
    public final View headerContainer;
    public final TextView headerDay;
    public final TextView noEventsMessage;
    private TimetableEvent event;
    private TimetableOverviewViewModel viewModel;
    /**
     * Both flags are nullable; null counts the same as false when the message's visibility is
     * chosen.
     */
    private Boolean noEvents;
    private Boolean showNoEvents;

    public TimetableHeaderBinding(View root) {
        super(root);
        headerContainer = root.findViewById(R.id.header_container);
        headerDay = root.findViewById(R.id.header_day);
        noEventsMessage = root.findViewById(R.id.no_events_message);
    }

    public static TimetableHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.timetable_header, parent, attachToParent);
    }

    public void setEvent(TimetableEvent event) {
        this.event = event;
    }

    public void setViewModel(TimetableOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public TimetableOverviewViewModel getViewModel() {
        return viewModel;
    }

    public void setNoEvents(Boolean noEvents) {
        this.noEvents = noEvents;
    }

    public void setShowNoEvents(Boolean showNoEvents) {
        this.showNoEvents = showNoEvents;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.viewModel) {
            setViewModel((TimetableOverviewViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The start date is turned into a DateTime through DateUtils.toLocalDateTime; with no
        // event the day text is cleared.
        DateTime day = event == null ? null : DateUtils.toLocalDateTime(event.startDate);
        // Joda's pattern gives the full weekday, the unpadded day of the month and the full month
        // name in the default locale, for example "Monday 3 March" in English.
        headerDay.setText(day == null ? null : day.toString("EEEE d MMMM"));
        // Boolean.TRUE.equals keeps null flags from unboxing. With noEvents null and showNoEvents
        // true the message is VISIBLE; with both null or false it is GONE.
        noEventsMessage.setVisibility(Boolean.TRUE.equals(noEvents) || Boolean.TRUE.equals(showNoEvents) ? View.VISIBLE : View.GONE);
    }
}
