/*
 * Binds one day page of the timetable: the outer container, a compact part with its own binding,
 * and a list container that holds the RecyclerView of rows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.startcollege.R;

/**
 * Binding of layout timetable_overview: one day page, its compact part and its list of rows.
 */
public class TimetableOverviewBinding extends ViewDataBinding {
    public final LinearLayout overviewContainer;
    public final TimetableOverviewCompactBinding compactLayout;
    public final View listContainer;
    public final RecyclerView eventList;

    public TimetableOverviewBinding(View root) {
        super(root);
        overviewContainer = root.findViewById(R.id.overview_container);
        // The included compact_layout view gets its own TimetableOverviewCompactBinding, whose
        // constructor casts that view to LinearLayout, so the included layout's root must be one.
        compactLayout = new TimetableOverviewCompactBinding(root.findViewById(R.id.compact_layout));
        listContainer = root.findViewById(R.id.list_container);
        eventList = root.findViewById(R.id.event_list);
    }

    public static TimetableOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.timetable_overview through DataBindingUtil; attachToParent decides
        // whether the page is added to parent at once.
        return DataBindingUtil.inflate(inflater, R.layout.timetable_overview, parent, attachToParent);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
