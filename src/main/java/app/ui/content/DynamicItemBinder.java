package app.ui.content;

import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

/**
 * A row that shows one dynamic content item at its position.
 */
public interface DynamicItemBinder {
    void bind(DynamicContentItem dynamicContentItem, int position);
}
