/*
 * Shows one Content from DynamicContentViewModel: the Content is set on the data-bound layout, and
 * its DynamicContentItem entries fill a RecyclerView. The type id comes from the "content_type_id"
 * argument and falls back to ContentRepository's disclaimer type when the key or the whole bundle
 * is missing. Each Resource that carries data rebinds the layout and replaces the whole list; a
 * Resource without data leaves what is shown unchanged. Row holders are built with the fragment's
 * view model and are given their position.
 */
package com.velsazo.mijnstucommapp.ui.screens.dynamiccontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.ContentRepository;
import app.ui.content.BaseHiltFragment;
import app.ui.content.DynamicContentViewHolder;

import bindings.DynamicContentBinding;
import bindings.FragmentEducationDynamicContentBinding;

import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.startcollege.R;

import java.util.Collections;
import java.util.List;

/**
 * The items of a content page, each with its label. The content type is the "content_type_id"
 * argument, the disclaimer without one.
 */
public class EducationDynamicContentFragment extends BaseHiltFragment<FragmentEducationDynamicContentBinding, DynamicContentViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_education_dynamic_content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ItemsAdapter adapter = new ItemsAdapter();
        binding.contentList.setAdapter(adapter);
        Bundle args = getArguments();
        // getInt returns the default for an absent key, so a bundle without the key and a null
        // bundle end the same way.
        int contentTypeId = args != null ? args.getInt("content_type_id", ContentRepository.getDisclaimerTypeId()) : ContentRepository.getDisclaimerTypeId();
        // The observer is tied to the view lifecycle, so nothing is delivered after the view is
        // destroyed.
        viewModel.getContent(contentTypeId).observe(getViewLifecycleOwner(), resource -> {
            Content content = resource.getData();
            if (content != null) {
                binding.setContent(content);
                // Pushes the bound values onto the views now, before the list is replaced.
                binding.executePendingBindings();
                adapter.submitItems(content.getItems());
            }
        });
    }

    private final class ItemsAdapter extends RecyclerView.Adapter<DynamicContentViewHolder> {
        private List<DynamicContentItem> items = Collections.emptyList();

        void submitItems(List<DynamicContentItem> items) {
            // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet
            // null.
            this.items = items != null ? items : Collections.emptyList();
            // There is no diffing: every row is bound again on each submission.
            notifyDataSetChanged();
        }

        @Override
        public DynamicContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DynamicContentViewHolder(viewModel, DynamicContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(DynamicContentViewHolder holder, int position) {
            holder.bind(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
