package app.ui.common;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener the input from tabs.
 * <p>
 * If a tab has been selected its view model gets notified.
 * <p>
 * The viewModel requires the index of the selected tab.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    private final TabViewModel viewModel;

    public TabSelectionListener(TabViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    /**
     * Only selection is forwarded; reselecting the current tab or unselecting one does not notify
     * the view model.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");

        // Zero-based position within the TabLayout.
        int index = tab.getPosition();
        viewModel.selectTab(index);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
