package androidx.databinding;

import android.view.View;

/**
 * The binding of each data-bound layout of the app, as the data-binding compiler would map them.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View root, int layoutId) {
        throw new IllegalArgumentException("no binding for layout " + layoutId);
    }
}
