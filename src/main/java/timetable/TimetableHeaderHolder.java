/*
 * Holds a day header row. bind sets the event and turns the no-events view on or off from the
 * event's description. A touch listener set once in the constructor expands the collapsed overview
 * through the view model that the adapter put on the binding.
 */
package timetable;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.ui.screens.timetable.TimetableOverviewViewModel;

import databinding.TimetableHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TimetableHeaderHolder extends RecyclerView.ViewHolder {
    private final TimetableHeaderBinding binding;

    public TimetableHeaderHolder(TimetableHeaderBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Lets the layout's LiveData expressions update while the header is shown.
        binding.setLifecycleOwner(lifecycleOwner);
        // Set once here; the listener looks up the view model at touch time, not at construction.
        setupTouchListener();
    }

    public final void bind(TimetableEvent timetableEvent) {
        Intrinsics.checkNotNullParameter(timetableEvent, "timetableEvent");
        this.binding.setEvent(timetableEvent);
        String description = timetableEvent.getDescription();
        boolean isEmpty = true;
        // A null or empty description counts as empty and turns the no-events view off.
        if (!(description == null || description.length() == 0)) {
            isEmpty = false;
        }
        // Either marker description turns the no-events view on; any other turns it off, so a
        // recycled holder does not keep it.
        if (!isEmpty && (Intrinsics.areEqual(description, "TT_EVENT_NO_EVENTS") || Intrinsics.areEqual(description, "TT_EVENT_PREVIOUS_ITEM_IS_TIMETABLE_EVENT"))) {
            this.binding.setShowNoEvents(Boolean.TRUE);
        } else {
            this.binding.setShowNoEvents(Boolean.FALSE);
        }
        // Applies the change at once so the row is measured with its new content.
        this.binding.executePendingBindings();
    }

    private final void setupTouchListener() {
        this.binding.headerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Read from the binding, where the adapter set it before building this holder.
                TimetableOverviewViewModel viewModel = TimetableHeaderHolder.this.binding.getViewModel();
                // The touch is consumed, and the view expanded, only when the view model exists
                // and isCollapsed holds TRUE. Otherwise the touch passes on.
                if (viewModel == null || !Intrinsics.areEqual(viewModel.isCollapsed.getValue(), Boolean.TRUE)) {
                    return false;
                }
                viewModel.expand();
                return true;
            }
        });
    }
}
