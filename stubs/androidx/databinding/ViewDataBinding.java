package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding (the runtime is not served as a plain
 * library). A binding holds a layout's views and variables; executePendingBindings writes the
 * variables to the views, and LiveData a binding observes rebinds it while its owner is active.
 */
public abstract class ViewDataBinding {
    private final View root;
    private final Set<LiveData<?>> observed = new HashSet<>();
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        executePendingBindings();
    }

    public abstract boolean setVariable(int variableId, Object value);

    public void executePendingBindings() {
        executeBindings();
    }

    protected abstract void executeBindings();

    /**
     * Rebinds whenever the LiveData changes; a no-op without a lifecycle owner.
     */
    protected void observe(LiveData<?> data) {
        if (lifecycleOwner != null && data != null && observed.add(data)) {
            data.observe(lifecycleOwner, value -> executeBindings());
        }
    }
}
