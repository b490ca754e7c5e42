/*
 * Shows a day's timetable as a RecyclerView list of day headers and event rows. submitEvents sorts
 * the incoming events by start date, replaces the adapter's own list and redraws every row.
 * getItemViewType sorts each row into one of three view types from its type and description
 * strings. onCreateViewHolder inflates a header or event binding and hands it the shared view
 * model and lifecycle owner, and onBindViewHolder casts the holder to match that type.
 */
package timetable;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.ui.screens.timetable.TimetableOverviewViewModel;

import databinding.TimetableEventBinding;
import databinding.TimetableHeaderBinding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimetableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion companion = new Companion(null);
    /**
     * The adapter's own list, filled only by submitEvents, so later changes to the caller's list
     * do not reach the rows.
     */
    private final List<TimetableEvent> events;
    private final LifecycleOwner lifecycleOwner;
    private final TimetableOverviewViewModel viewModel;

    public TimetableAdapter(TimetableOverviewViewModel viewModel, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.events = new ArrayList<>();
    }

    public final void submitEvents(List<TimetableEvent> events) {
        Intrinsics.checkNotNullParameter(events, "events");
        // Kotlin's sortedWith returns a new, stably sorted list, so events with equal start dates
        // keep their incoming order.
        List<TimetableEvent> sorted = CollectionsKt.sortedWith(events, new StartDateComparator());
        this.events.clear();
        this.events.addAll(sorted);
        // No diffing is done: every row is rebound after each submit.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        TimetableEvent event = this.events.get(position);
        String description = event.getDescription();
        // Day headers with the description "TT_EVENT_NO_EVENTS" are type 2 and other headers are
        // type 1; any other event type is 3. Example: type "TT_EVENT_DAY_HEADER" with description
        // "x" gives 1.
        if (Intrinsics.areEqual(event.getType(), "TT_EVENT_DAY_HEADER")) {
            return Intrinsics.areEqual(description, "TT_EVENT_NO_EVENTS") ? 2 : 1;
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView passes a holder created for this position's view type, so these casts match
        // the classes built in onCreateViewHolder.
        switch (getItemViewType(position)) {
            case 1:
            case 2:
                ((TimetableHeaderHolder) holder).bind(this.events.get(position));
                return;
            case 3:
                ((TimetableEventHolder) holder).bind(this.events.get(position));
                return;
            default:
                ((TimetableEventHolder) holder).bind(this.events.get(position));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
            case 2:
                TimetableHeaderBinding binding = TimetableHeaderBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                binding.setViewModel(this.viewModel);
                // The no-events flag is fixed when the holder is created; because types 1 and 2
                // differ, a holder is never rebound across them.
                binding.setNoEvents(viewType == 2);
                viewHolder = new TimetableHeaderHolder(binding, this.lifecycleOwner);
                break;
            // Type 3 and any other value get an event row.
            default:
                TimetableEventBinding binding2 = TimetableEventBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding2, "inflate(layoutInflater, parent, false)");
                binding2.setViewModel(this.viewModel);
                viewHolder = new TimetableEventHolder(binding2, this.lifecycleOwner, this.viewModel);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /** Orders timetable events by their start date. */
    public final class StartDateComparator<T> implements Comparator {
        public StartDateComparator() {
        }

        @Override
        public final int compare(Object a, Object b) {
            // Kotlin's compareValues orders null before any value, so events without a start date
            // sort first.
            return ComparisonsKt.compareValues(((TimetableEvent) a).startDate, ((TimetableEvent) b).startDate);
        }
    }
}
