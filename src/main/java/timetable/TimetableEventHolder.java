/*
 * Holds one timetable event row. bind sets the event on the binding, fills in the status message
 * when the event needs one, and attaches a key listener that moves between cards through the view
 * model. The binding's lifecycle owner lets its LiveData expressions update while the row is
 * shown.
 */
package timetable;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.models.timetable.StatusKt;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.ui.screens.timetable.TimetableOverviewViewModel;

import databinding.TimetableEventBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TimetableEventHolder extends RecyclerView.ViewHolder {
    private final TimetableEventBinding binding;
    private final TimetableOverviewViewModel viewModel;

    public TimetableEventHolder(TimetableEventBinding binding, LifecycleOwner lifecycleOwner, TimetableOverviewViewModel viewModel) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.binding = binding;
        this.viewModel = viewModel;
        // Without a lifecycle owner the binding would not observe the view model's LiveData.
        binding.setLifecycleOwner(lifecycleOwner);
    }

    // Left and right D-pad keys move to the previous or next card.
    private static final boolean handleCardKey(TimetableEventHolder this$0, View v, int keyCode, KeyEvent event) {
        // Key events carry both down and up actions; only the down action moves a card.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Returning true consumes the key, down and up; only the key down moves the card. Any key
        // other than left or right returns false so normal focus handling proceeds.
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (down) this$0.viewModel.moveCard(CardDirection.PREVIOUS_CARD);
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        } else {
            if (down) this$0.viewModel.moveCard(CardDirection.NEXT_CARD);
            return true;
        }
    }

    public final void bind(TimetableEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.binding.setEvent(event);
        // The status text is set only when the event should show one.
        if (StatusKt.shouldShowStatusMessage(event)) {
            this.binding.statusMessage.setText(this.binding.getRoot().getResources().getString(StatusKt.getStatusMessageResId(event)));
        }
        // A new listener is set on each bind and replaces the previous one, so the card has one
        // listener at a time.
        this.binding.eventCard.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
                return TimetableEventHolder.handleCardKey(TimetableEventHolder.this, view, keyCode, event);
            }
        });
        // Applies the bindings at once so the row is measured with the new event rather than the
        // previous one.
        this.binding.executePendingBindings();
    }
}
