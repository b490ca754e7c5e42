/*
 * Binding for the education dynamic-content screen. It finds the title TextView and the item
 * RecyclerView by id and writes the content's title into the TextView. The RecyclerView is only
 * exposed as a field; nothing here fills it.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.mijnstucommapp.ui.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.startcollege.BR;
import com.velsazo.startcollege.R;

/**
 * Binding of layout fragment_education_dynamic_content: the content's title and its list of items.
 */
public class FragmentEducationDynamicContentBinding extends ViewDataBinding {
    public final TextView contentTitle;
    public final RecyclerView contentList;
    private DynamicContentViewModel viewModel;
    private Content content;

    public FragmentEducationDynamicContentBinding(View root) {
        super(root);
        contentTitle = root.findViewById(R.id.content_title);
        contentList = root.findViewById(R.id.content_list);
    }

    /**
     * Unlike the setters of DynamicContentBinding, this does not call executePendingBindings, so
     * the title changes only the next time bindings execute.
     */
    public void setContent(Content content) {
        this.content = content;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.viewModel) {
            viewModel = (DynamicContentViewModel) value;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A null content clears the title.
        contentTitle.setText(content == null ? null : content.getTitle());
    }
}
