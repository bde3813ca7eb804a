/*
 * Gives screens a shared lifecycle: the subclass supplies a layout and a view model class, the
 * view is inflated from that layout, and once the activity is created init runs and then
 * setListeners, so listeners can use whatever init prepared.
 */
package `in`.pelravex.lending.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar

@Keep
abstract class PelraVexBaseFragment<T : ViewModel> : Fragment() {

    // Base fragment that inflates the subclass layout and lazily creates its view model.
    @get:LayoutRes
    abstract val layoutId: Int
    abstract val viewModelClass: Class<T>

    abstract fun init()
    abstract fun setListeners()

    fun getViewModel(): T {
        return viewModel
    }

    /**
     * The JvmName keeps this getter from clashing with getViewModel() on the JVM; the lazy
     * provider scoped to this fragment makes both return one instance.
     */
    @get:JvmName("lazyViewModel")
    internal val viewModel: T by lazy { ViewModelProvider(this).get(viewModelClass) }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        setListeners()
    }

    /** Tells the customer why a request failed, under the screen. */
    fun onFailureSnackBar(message: String) {
        // requireView throws IllegalStateException when no view exists.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
