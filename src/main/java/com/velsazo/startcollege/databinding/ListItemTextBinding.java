/*
 * Shows one list item as text: setVariable stores the item under BR.item, and executeBindings
 * writes its string form into the text view.
 */
package com.velsazo.startcollege.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.startcollege.BR;
import com.velsazo.startcollege.R;

/**
 * Binding of list_item_text: a row that shows its item as text.
 */
public final class ListItemTextBinding extends ViewDataBinding {
    public final TextView text;
    private Object item;

    public ListItemTextBinding(View root) {
        super(root);
        text = root.findViewById(R.id.text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR.item) {
            return false;
        }
        item = value;
        return true;
    }

    @Override
    protected void executeBindings() {
        // A null item clears the text to empty; any other value goes through String.valueOf, so an
        // Integer 42 shows as "42".
        text.setText(item == null ? "" : String.valueOf(item));
    }
}
