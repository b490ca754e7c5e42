package app.ui.content;

import com.velsazo.mijnstucommapp.ui.screens.dynamiccontent.EducationDynamicContentFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Injects the fragments built on BaseHiltFragment; Hilt's fragment component implements it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
    void injectFragment(EducationDynamicContentFragment fragment);
}
