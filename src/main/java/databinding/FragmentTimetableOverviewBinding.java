/*
 * Binds the timetable overview fragment. It exposes the day_pager ViewPager2 and accepts the
 * screen's TimetableOverviewViewModel as its only variable.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velsazo.mijnstucommapp.ui.screens.timetable.TimetableOverviewViewModel;
import com.velsazo.startcollege.BR;
import com.velsazo.startcollege.R;

/**
 * Binding of layout fragment_timetable_overview: the pager of day pages.
 */
public class FragmentTimetableOverviewBinding extends ViewDataBinding {
    public final ViewPager2 dayPager;
    private TimetableOverviewViewModel viewModel;

    public FragmentTimetableOverviewBinding(View root) {
        super(root);
        dayPager = root.findViewById(R.id.day_pager);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.viewModel) {
            // The cast throws ClassCastException if a value of another type is passed under
            // BR.viewModel; any other id is refused with false.
            viewModel = (TimetableOverviewViewModel) value;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
