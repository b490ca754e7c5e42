/*
 * Builds the student-card tab list from the string array student_card_tabs, reading the resource
 * again on every call. The index lookup and the student-card check each work on a fresh copy of
 * that list.
 */
package com.velsazo.mijnstucommapp.data.config;

import com.velsazo.startcollege.R;

import java.util.ArrayList;
import java.util.List;

import tabs.StudentTab;
import util.AppContext;

/**
 * The student-card tabs this app shows, in order, from R.array.student_card_tabs.
 */
public final class ConfigProviderStudentCard {
    public List<StudentTab> getStudentCardTabsThatNeedToBeShown() {
        List<StudentTab> tabs = new ArrayList<>();
        for (String name : AppContext.getContext().getResources().getStringArray(R.array.student_card_tabs)) {
            // Each array entry must be the exact name of a StudentTab constant; otherwise valueOf
            // throws IllegalArgumentException.
            tabs.add(StudentTab.valueOf(name));
        }
        return tabs;
    }

    public int getIndexOfTabType(StudentTab tab) {
        // Returns -1 when the tab is not configured; e.g. with entries [STUDENT_CARD,
        // STUDENT_INFO], STUDENT_INFO gives 1.
        return getStudentCardTabsThatNeedToBeShown().indexOf(tab);
    }

    /**
     * Card, info and internship all show the student card.
     */
    public boolean containsPageThatUsesStudentCard() {
        List<StudentTab> tabs = getStudentCardTabsThatNeedToBeShown();
        return tabs.contains(StudentTab.STUDENT_CARD) || tabs.contains(StudentTab.STUDENT_INFO) || tabs.contains(StudentTab.STUDENT_INTERNSHIP);
    }
}
