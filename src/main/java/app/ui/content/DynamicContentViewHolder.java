/*
 * Binds one dynamic content item into a row. The view model is set on the binding once at
 * construction; each bind then sets the item and a label derived from the position the caller
 * passes.
 */
package app.ui.content;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.mijnstucommapp.ui.screens.dynamiccontent.DynamicContentViewModel;

import bindings.DynamicContentBinding;

import kotlin.jvm.internal.Intrinsics;

import utils.UiUtils;

public final class DynamicContentViewHolder extends RecyclerView.ViewHolder
        implements DynamicItemBinder {

    private final DynamicContentBinding binding;

    public DynamicContentViewHolder(DynamicContentViewModel viewModel, DynamicContentBinding binding) {
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(binding, "binding");

        this.binding = binding;
        binding.setViewModel(viewModel);
    }

    @Override
    public void bind(DynamicContentItem dynamicContentItem, int position) {
        Intrinsics.checkNotNullParameter(dynamicContentItem, "dynamicContentItem");

        binding.setDynamicContentItem(dynamicContentItem);
        // The label comes from the position, so the same item shown at another position gets that
        // position's label.
        binding.setLabel(UiUtils.Labels.forIndex(position));
    }
}
