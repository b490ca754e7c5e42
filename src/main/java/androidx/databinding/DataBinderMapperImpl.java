package androidx.databinding;

import android.view.View;

import com.velsazo.startcollege.R;
import com.velsazo.startcollege.databinding.JobsDetailContactMeActivityBinding;
import com.velsazo.startcollege.databinding.ListItemTextBinding;

/**
 * The binding of each data-bound layout of the app, as the data-binding compiler would map them.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.list_item_text) {
            return new ListItemTextBinding(root);
        }
        if (layoutId == R.layout.jobs_detail_contact_me_activity) {
            return new JobsDetailContactMeActivityBinding(root);
        }
        throw new IllegalArgumentException("no binding for layout " + layoutId);
    }
}
