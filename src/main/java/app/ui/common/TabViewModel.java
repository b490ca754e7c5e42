/*
 * Holds the selected tab index of one screen as LiveData, starting at tab 0. selectTab uses
 * setValue, so it must be called on the main thread.
 */
package app.ui.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Keeps the selected tab's index of its screen.
 */
public class TabViewModel extends ViewModel {
    private final MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);

    public void selectTab(int index) {
        selectedTab.setValue(index);
    }

    public LiveData<Integer> getSelectedTab() {
        return selectedTab;
    }
}
