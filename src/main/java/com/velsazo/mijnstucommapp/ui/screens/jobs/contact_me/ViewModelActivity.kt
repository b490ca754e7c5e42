package com.velsazo.mijnstucommapp.ui.screens.jobs.contact_me

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.common.BaseViewModel
import com.velsazo.startcollege.BR
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.ParameterizedType

/**
 * An activity that shows the data-bound layout [layoutResId] with its view model V bound to it.
 * The subclass is an @AndroidEntryPoint without a Hilt_ superclass: this base does the Hilt work
 * (component manager, saved-state holder, Hilt's view-model factory). The members that Hilt's
 * unused Hilt_<Sub> also declares stay open.
 */
abstract class ViewModelActivity<B : ViewDataBinding, V : BaseViewModel> : AppCompatActivity(),
    GeneratedComponentManagerHolder {
    abstract val layoutResId: Int

    lateinit var binding: B
        private set
    lateinit var viewModel: V
        private set

    private val activityComponentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun componentManager(): ActivityComponentManager = activityComponentManager

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = activityComponentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        binding = DataBindingUtil.setContentView(this, layoutResId)
        viewModel = ViewModelProvider(this)[viewModelClass()]
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /** V, the second type argument of the ViewModelActivity the subclass extends. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<V> {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        return type.actualTypeArguments[1] as Class<V>
    }
}
