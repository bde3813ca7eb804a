// Stand-in for androidx.hilt.lifecycle.HiltViewModelFactory (androidx.hilt:hilt-lifecycle-viewmodel,
// not served): the factory that the component wraps around a SavedStateViewModelFactory. The
// component hands it no assisted factories, so every ViewModel comes from the wrapped factory.
package androidx.hilt.lifecycle

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

class HiltViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val delegateFactory: ViewModelProvider.Factory,
    viewModelFactories: Map<String, Any?>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = delegateFactory.create(modelClass)
}
