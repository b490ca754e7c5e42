/*
 * Maps a layout resource id to the hand-written binding class for that layout, building the
 * binding around a root view that has already been inflated. Each branch compares the id with one
 * R.layout constant and passes the root to the matching constructor, which looks up its own views
 * by id. A layout with no branch here has no binding.
 */
package androidx.databinding;

import android.view.View;

import bindings.DynamicContentBinding;
import bindings.FragmentEducationDynamicContentBinding;

import com.velsazo.startcollege.R;
import com.velsazo.startcollege.databinding.JobsDetailContactMeActivityBinding;
import com.velsazo.startcollege.databinding.ListItemTextBinding;

import databinding.FragmentTimetableOverviewBinding;
import databinding.TimetableEventBinding;
import databinding.TimetableHeaderBinding;
import databinding.TimetableOverviewBinding;

/**
 * The binding of each data-bound layout of the app, as the data-binding compiler would map them.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.fragment_timetable_overview) {
            return new FragmentTimetableOverviewBinding(root);
        } else if (layoutId == R.layout.timetable_overview) {
            return new TimetableOverviewBinding(root);
        } else if (layoutId == R.layout.timetable_header) {
            return new TimetableHeaderBinding(root);
        } else if (layoutId == R.layout.timetable_event) {
            return new TimetableEventBinding(root);
        } else if (layoutId == R.layout.fragment_education_dynamic_content) {
            return new FragmentEducationDynamicContentBinding(root);
        } else if (layoutId == R.layout.dynamic_content) {
            return new DynamicContentBinding(root);
        } else if (layoutId == R.layout.list_item_text) {
            return new ListItemTextBinding(root);
        } else if (layoutId == R.layout.jobs_detail_contact_me_activity) {
            return new JobsDetailContactMeActivityBinding(root);
        }
        // An unknown layout id fails here instead of returning null; the message carries the
        // numeric id, e.g. "no binding for layout " followed by that number.
        throw new IllegalArgumentException("no binding for layout " + layoutId);
    }
}
