/*
 * Wraps a data binding as a RecyclerView row whose item view is the binding's root. bind and
 * bindVariable each set one layout variable and then call executePendingBindings. That call
 * updates the views at once, before RecyclerView measures or draws the row.
 */
package app.ui.common;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.startcollege.BR;

/**
 * A row of a data-bound layout; its item is the layout's "item" variable.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Object item) {
        // bind is bindVariable with the variable id fixed to BR.item.
        binding.setVariable(BR.item, item);
        binding.executePendingBindings();
    }

    public void bindVariable(int variableId, Object value) {
        binding.setVariable(variableId, value);
        binding.executePendingBindings();
    }
}
