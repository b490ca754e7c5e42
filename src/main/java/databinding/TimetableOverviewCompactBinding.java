/*
 * Exposes the compact part of a day page: its root as a LinearLayout and the compact_content text
 * view under it. It binds no variables.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.startcollege.R;

/**
 * Binding of layout timetable_overview_compact, included in a day page as compact_layout.
 */
public class TimetableOverviewCompactBinding extends ViewDataBinding {
    public final LinearLayout compactContainer;
    public final TextView compactContent;

    public TimetableOverviewCompactBinding(View root) {
        super(root);
        // The root itself is the container; a root of any other view type throws
        // ClassCastException.
        compactContainer = (LinearLayout) root;
        compactContent = root.findViewById(R.id.compact_content);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
