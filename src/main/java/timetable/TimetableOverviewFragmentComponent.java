package timetable;

import com.velsazo.mijnstucommapp.ui.screens.timetable.TimetableOverviewFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Injects the timetable overview fragment (TimetableBaseFragment); Hilt's fragment component
 * implements it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface TimetableOverviewFragmentComponent {
    void injectFragment(TimetableOverviewFragment fragment);
}
