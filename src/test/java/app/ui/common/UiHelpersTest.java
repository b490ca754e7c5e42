/*
 * Tests small UI helpers under Robolectric: the app lifecycle tracker, LiveData combiners and
 * merge, the data-binding list adapter, the tab listener and the theme overlay wrapper. record
 * observes a LiveData forever and collects every emitted value, so tests check the whole sequence
 * of emissions, not only the last one.
 */
package app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.startcollege.BR;
import com.velsazo.startcollege.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import theme.ThemeOverlayHelper;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static <T> List<T> record(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        // observeForever needs no lifecycle owner, so values arrive as soon as a source is set.
        data.observeForever(values::add);
        return values;
    }

    @Test
    public void lifecycleTrackerLocksPortraitAndCountsTheAppAcrossActivities() {
        // Registered on the application, so it sees every activity built afterwards.
        List<String> events = new ArrayList<>();
        ((android.app.Application) app).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(new ActivityLifecycleTracker.AppLifecycleListener() {
            public void onAppStarted() { events.add("started"); }
            public void onAppResumed() { events.add("resumed"); }
            public void onAppPaused() { events.add("paused"); }
            public void onAppStopped() { events.add("stopped"); }
        }));
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // The tracker locks the activity to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, first.get().getRequestedOrientation());
        // The second activity resumes before the first stops, as in a switch between screens; the
        // app counts as running throughout, so no pause or stop is reported.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        first.pause();
        second.start().resume();
        first.stop();
        assertEquals(Arrays.asList("started", "resumed"), events);
        // Only when the last visible activity pauses and stops does the app report paused and
        // stopped.
        second.pause().stop();
        assertEquals(Arrays.asList("started", "resumed", "paused", "stopped"), events);
    }

    @Test
    public void combinersReadTheOtherSidesAndNonNullWaits() {
        MutableLiveData<Integer> a = new MutableLiveData<>();
        MutableLiveData<Integer> b = new MutableLiveData<>();
        MutableLiveData<Integer> c = new MutableLiveData<>();
        MutableLiveData<Integer> d = new MutableLiveData<>();
        // combineLatest emits on each source change with the other's current value, null if unset.
        List<String> latest = record(LiveDataCombiner.combineLatest(a, b, (x, y) -> x + "," + y));
        List<String> nonNull = record(LiveDataCombiner.combineLatestNonNull(a, b, (x, y) -> x + "," + y));
        List<String> triple = record(LiveDataCombiner.combineTriple(a, b, c, (x, y, z) -> x + "," + y + "," + z));
        List<String> quad = record(LiveDataCombiner.combineQuad(a, b, c, d, (x, y, z, w) -> x + "," + y + "," + z + "," + w));
        a.setValue(1);
        assertEquals(Arrays.asList("1,null"), latest);
        // The non-null variant waits until both are set and skips emissions where either is null.
        assertTrue(nonNull.isEmpty());
        b.setValue(2);
        a.setValue(null);
        // Setting a back to null still emits, with null on its side.
        assertEquals(Arrays.asList("1,null", "1,2", "null,2"), latest);
        assertEquals(Arrays.asList("1,2"), nonNull);
        d.setValue(4);
        // The triple ignores d, so its last value stays the one from a being set to null; the quad
        // includes d.
        assertEquals("null,2,null", triple.get(triple.size() - 1));
        assertEquals("null,2,null,4", quad.get(quad.size() - 1));
    }

    @Test
    public void mergeWaitsUntilBothSourcesEmitted() {
        MutableLiveData<String> first = new MutableLiveData<>();
        MutableLiveData<Integer> second = new MutableLiveData<>();
        List<String> merged = record(MergeLiveDataKt.mergeWhenBothEmitted(first, second, (x, y) -> x + y));
        first.setValue("a");
        // Before the second source emits nothing comes out; the latest first value, b, is what
        // gets combined.
        first.setValue("b");
        assertTrue(merged.isEmpty());
        second.setValue(1);
        first.setValue("c");
        second.setValue(null);
        // Once both have emitted, every change emits, nulls included, unlike combineLatestNonNull.
        assertEquals(Arrays.asList("b1", "c1", "cnull"), merged);
    }

    @Test
    public void listAdapterBindsItemsThenExtrasInTheRowLayout() {
        DataBindingListAdapter<String> adapter = new DataBindingListAdapter<>(R.layout.list_item_text);
        adapter.submitItems(Arrays.asList("Maths", "Dutch"));
        // A null submission leaves the two items in place.
        adapter.submitItems(null);
        FrameLayout parent = new FrameLayout(app);
        // The row layout is list_item_text; its root is a TextView bound to the item.
        BindingViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        assertEquals(2, adapter.getItemCount());
        assertEquals("Dutch", ((TextView) holder.itemView).getText().toString());
        // Extra bindings are set after the item, so an extra on the same variable overrides it.
        adapter.putExtraBinding(BR.item, "extra");
        adapter.onBindViewHolder(holder, 0);
        assertEquals("extra", ((TextView) holder.itemView).getText().toString());
    }

    @Test
    public void selectedTabReachesItsViewModel() {
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(app, R.style.Theme_StartCollege));
        tabs.addTab(tabs.newTab().setText("Card"));
        tabs.addTab(tabs.newTab().setText("Info"));
        tabs.addTab(tabs.newTab().setText("Library"));
        TabViewModel viewModel = new TabViewModel();
        tabs.addOnTabSelectedListener(new TabSelectionListener(viewModel));
        tabs.getTabAt(2).select();
        // Reselecting the same tab keeps the value at 2.
        tabs.getTabAt(2).select();
        assertEquals(Integer.valueOf(2), viewModel.getSelectedTab().getValue());
    }

    @Test
    public void wrapWithStyleAppliesTheOverlayOnceAndTheThemeOverIt() {
        Context themed = new ContextThemeWrapper(app, R.style.Theme_StartCollege);
        // materialThemeOverlay names a dark overlay; the theme attribute names a light one applied
        // over it.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Light")
                .build();
        Context wrapped = ThemeOverlayHelper.wrapWithStyle(themed, attrs, 0, 0);
        // The wrapper's own theme resource is the overlay.
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        android.util.TypedValue value = new android.util.TypedValue();
        wrapped.getTheme().resolveAttribute(R.attr.colorSurface, value, true);
        // colorSurface resolves from the light theme on top, white.
        assertEquals(0xFFFFFFFF, value.data);
        // An already wrapped context is returned as is, so the overlay is not applied twice.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithStyle(wrapped, attrs, 0, 0));
        // With no overlay attributes the input context comes back unchanged.
        assertSame(themed, ThemeOverlayHelper.wrapWithStyle(themed, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
