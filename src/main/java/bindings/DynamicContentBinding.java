/*
 * Hand-written binding for a row that shows a label and a content item's title and text. It is
 * built by DataBinderMapperImpl or by inflate. Each setter stores its value and then calls
 * executePendingBindings, and executeBindings writes all three TextViews from the current fields.
 * Only the viewModel variable goes through setVariable; the item and the label are set only
 * through their own setters.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.mijnstucommapp.ui.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.startcollege.BR;
import com.velsazo.startcollege.R;

/**
 * Binding of layout dynamic_content: a content item's label, title and text. A set variable is
 * written at once, as the runtime's rebind on the next frame would.
 */
public class DynamicContentBinding extends ViewDataBinding {
    public final TextView label;
    public final TextView itemTitle;
    public final TextView itemText;
    private DynamicContentViewModel viewModel;
    private DynamicContentItem dynamicContentItem;
    private String labelText;

    public DynamicContentBinding(View root) {
        super(root);
        label = root.findViewById(R.id.label);
        itemTitle = root.findViewById(R.id.item_title);
        itemText = root.findViewById(R.id.item_text);
    }

    public static DynamicContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil creates the binding through the app's DataBinderMapper, which maps
        // dynamic_content to this class.
        return DataBindingUtil.inflate(inflater, R.layout.dynamic_content, parent, attachToParent);
    }

    public void setViewModel(DynamicContentViewModel viewModel) {
        this.viewModel = viewModel;
        executePendingBindings();
    }

    public void setDynamicContentItem(DynamicContentItem dynamicContentItem) {
        this.dynamicContentItem = dynamicContentItem;
        executePendingBindings();
    }

    public void setLabel(String label) {
        this.labelText = label;
        executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id other than BR.viewModel returns false and changes nothing.
        if (variableId == BR.viewModel) {
            setViewModel((DynamicContentViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        label.setText(labelText);
        // A null item clears both texts instead of throwing.
        itemTitle.setText(dynamicContentItem == null ? null : dynamicContentItem.getTitle());
        itemText.setText(dynamicContentItem == null ? null : dynamicContentItem.getText());
    }
}
