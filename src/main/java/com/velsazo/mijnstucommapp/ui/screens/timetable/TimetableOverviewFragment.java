/*
 * Pages through days with a ViewPager2, one page per inner list of
 * TimetableOverviewViewModel.days. Each page is bound by a TimetableOverviewHolder that shares the
 * view lifecycle owner and the view model. The page shown and viewModel.currentDay mirror each
 * other: the view model's position moves the pager without animation, and each page selection
 * writes its position back. Every change to days or to isCollapsed binds all pages again.
 */
package com.velsazo.mijnstucommapp.ui.screens.timetable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.startcollege.R;

import java.util.Collections;
import java.util.List;

import databinding.FragmentTimetableOverviewBinding;
import databinding.TimetableOverviewBinding;
import timetable.TimetableBaseFragment;
import timetable.TimetableOverviewHolder;

/**
 * The start screen: one page a day of the four-week block, opened on today.
 */
public class TimetableOverviewFragment extends TimetableBaseFragment<FragmentTimetableOverviewBinding, TimetableOverviewViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timetable_overview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager2 pager = binding.dayPager;
        DayPagesAdapter adapter = new DayPagesAdapter();
        pager.setAdapter(adapter);
        viewModel.days.observe(getViewLifecycleOwner(), adapter::submitDays);
        // Expanding changes which days are compact, so every page is bound again.
        viewModel.isCollapsed.observe(getViewLifecycleOwner(), collapsed -> adapter.notifyDataSetChanged());
        // A position written from onPageSelected comes back here, but setCurrentItem to the page
        // already shown does nothing, so the two updates do not loop.
        viewModel.currentDay.observe(getViewLifecycleOwner(), position -> pager.setCurrentItem(position, false));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentDay on the swiped page, so moveCard steps from the page the user is
                // on.
                viewModel.currentDay.setValue(position);
            }
        });
    }

    private final class DayPagesAdapter extends RecyclerView.Adapter<TimetableOverviewHolder> {
        private List<List<TimetableEvent>> days = Collections.emptyList();

        void submitDays(List<List<TimetableEvent>> days) {
            // The list must not be null, because getItemCount reads its size.
            this.days = days;
            notifyDataSetChanged();
        }

        @Override
        public TimetableOverviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TimetableOverviewBinding page = TimetableOverviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TimetableOverviewHolder(page, getViewLifecycleOwner(), viewModel);
        }

        @Override
        public void onBindViewHolder(TimetableOverviewHolder holder, int position) {
            // Each page gets its day's whole row list, with the header row first as the view model
            // builds it.
            holder.bind(days.get(position));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }
}
