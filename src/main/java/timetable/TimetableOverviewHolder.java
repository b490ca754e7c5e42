/*
 * Holds the timetable overview card, which contains a nested event list. The constructor builds
 * the inner TimetableAdapter only when a lifecycle owner is given. bind resets the card to its
 * compact layout, filters the events through the view model, expands the list when isLongList
 * holds, and hands the filtered events to the inner adapter. Touching the card while the view
 * model reports collapsed calls its expand method.
 */
package timetable;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.ui.screens.timetable.TimetableOverviewViewModel;

import databinding.TimetableOverviewBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimetableOverviewHolder extends RecyclerView.ViewHolder {
    /**
     * Null when no lifecycle owner was given; the list then gets a null adapter and bind skips
     * submitting events.
     */
    private TimetableAdapter adapter;
    private final TimetableOverviewBinding binding;
    private final TimetableOverviewViewModel viewModel;

    public TimetableOverviewHolder(TimetableOverviewBinding binding, LifecycleOwner lifecycleOwner, TimetableOverviewViewModel viewModel) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.binding = binding;
        this.viewModel = viewModel;
        if (lifecycleOwner != null) {
            binding.setLifecycleOwner(lifecycleOwner);
            this.adapter = new TimetableAdapter(viewModel, lifecycleOwner);
        }
        binding.eventList.setAdapter(this.adapter);
        // Turned off so the inner list scrolls with the outer list instead of on its own.
        binding.eventList.setNestedScrollingEnabled(false);
        setupTouchListener();
    }

    /**
     * With event limiting on, a list is long only above 7 events: 8 gives true, 7 gives false.
     * Without limiting, any non-empty list counts. Null always gives false.
     */
    private final boolean isLongList(List<TimetableEvent> events) {
        if (this.viewModel.shouldLimitEvents()) {
            return events != null && events.size() > 7;
        } else {
            return events != null && !events.isEmpty();
        }
    }

    private final void expandList() {
        // The list shows, the compact content hides, and both containers fill their parent.
        this.binding.listContainer.setVisibility(View.VISIBLE);
        this.binding.compactLayout.compactContent.setVisibility(View.GONE);
        // The height is changed in the existing params, so requestLayout is needed for it to take
        // effect.
        this.binding.listContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.binding.listContainer.requestLayout();
        ViewGroup.LayoutParams layoutParams = this.binding.overviewContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.binding.overviewContainer.setLayoutParams(layoutParams);
        this.binding.overviewContainer.requestLayout();
    }

    public final void bind(List<TimetableEvent> events) {
        // Resets to the compact state first so a recycled holder does not keep an earlier expanded
        // layout: WRAP_CONTENT is the containers' height in the layout.
        this.binding.listContainer.setVisibility(View.GONE);
        this.binding.compactLayout.compactContainer.setVisibility(View.VISIBLE);
        this.binding.listContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.binding.overviewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // filterEvents may return null; the card then stays compact and no events are submitted.
        List<TimetableEvent> filtered = this.viewModel.filterEvents(events);
        if (isLongList(filtered)) {
            expandList();
        } else {
            // Short list: the list stays hidden and the compact summary is shown.
            this.binding.listContainer.setVisibility(View.GONE);
            this.binding.compactLayout.compactContent.setVisibility(View.VISIBLE);
        }
        // Events are submitted even in the compact state, so the inner list holds current data
        // whenever it is shown.
        if (!(filtered == null || this.adapter == null)) {
            this.adapter.submitEvents(filtered);
        }
        this.binding.executePendingBindings();
    }

    private final void setupTouchListener() {
        this.binding.overviewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // A missing LiveData, or a value that is null or false, leaves the touch
                // unconsumed.
                LiveData<Boolean> liveData = TimetableOverviewHolder.this.viewModel.isCollapsed;
                if (liveData == null) {
                    return false;
                }
                Boolean isCollapsed = liveData.getValue();
                if (isCollapsed == null || !isCollapsed) {
                    return false;
                }
                TimetableOverviewHolder.this.viewModel.expand();
                return true;
            }
        });
    }
}
