package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's mapper: the app's DataBinderMapperImpl makes the binding
 * of each of its data-bound layouts.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View root, int layoutId);
}
