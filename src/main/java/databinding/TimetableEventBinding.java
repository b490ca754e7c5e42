/*
 * Fills one timetable event card. The caller sets the event with setEvent, since setVariable only
 * accepts BR.viewModel. executeBindings then uses the shared formatter to write the event's name,
 * its start–end time, whether the status message shows and the card's content description.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.models.timetable.StatusKt;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.ui.screens.timetable.TimetableOverviewViewModel;
import com.velsazo.startcollege.BR;
import com.velsazo.startcollege.R;

import timetable.TimetableEventFormatter;

/**
 * Binding of layout timetable_event: an event card with the event's name and time, its status
 * message, and its spoken description as the card's content description.
 */
public class TimetableEventBinding extends ViewDataBinding {
    public final View eventCard;
    public final TextView eventName;
    public final TextView eventTime;
    public final TextView statusMessage;
    private TimetableEvent event;
    private TimetableOverviewViewModel viewModel;

    public TimetableEventBinding(View root) {
        super(root);
        eventCard = root.findViewById(R.id.event_card);
        eventName = root.findViewById(R.id.event_name);
        eventTime = root.findViewById(R.id.event_time);
        statusMessage = root.findViewById(R.id.status_message);
    }

    /**
     * Inflates R.layout.timetable_event through DataBindingUtil, which returns the binding for
     * that layout; attachToParent decides whether the view is added to parent at once.
     */
    public static TimetableEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.timetable_event, parent, attachToParent);
    }

    /**
     * Only stores the event; the views change when executeBindings next runs.
     */
    public void setEvent(TimetableEvent event) {
        this.event = event;
    }

    public void setViewModel(TimetableOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.viewModel) {
            setViewModel((TimetableOverviewViewModel) value);
            return true;
        }
        return false;
    }

    /**
     * The status message's text is set by the holder; the binding only shows or hides it.
     */
    @Override
    protected void executeBindings() {
        TimetableEventFormatter formatter = TimetableEventFormatter.Default;
        eventName.setText(event == null ? null : event.getNameLong());
        // Both ends pass through formatTime and are joined by a spaced en dash, so a card reads
        // "<start> – <end>"; a null event clears this text and the name above it.
        eventTime.setText(event == null ? null : formatter.formatTime(event.startDate) + " – " + formatter.formatTime(event.endDate));
        // Shown only when an event is set and shouldShowStatusMessage approves it; otherwise it is
        // GONE and takes no space in the card.
        statusMessage.setVisibility(event != null && StatusKt.shouldShowStatusMessage(event) ? View.VISIBLE : View.GONE);
        // Runs even when the event is null, so describeEvent receives null in that case.
        eventCard.setContentDescription(formatter.describeEvent(event, getRoot().getContext()));
    }
}
