package com.velsazo.mijnstucommapp.ui.screens.dynamiccontent;

import androidx.lifecycle.LiveData;

import app.repository.ContentRepository;
import app.ui.common.BaseViewModel;

import com.velsazo.mijnstucommapp.models.content.Content;

import resource.Resource;

public class DynamicContentViewModel extends BaseViewModel {
    private final ContentRepository repository = new ContentRepository();

    /**
     * Loads the content of the type; a repeated load is answered from the session's cache.
     */
    public LiveData<Resource<Content>> getContent(int contentTypeId) {
        return repository.getContent(contentTypeId, false);
    }
}
