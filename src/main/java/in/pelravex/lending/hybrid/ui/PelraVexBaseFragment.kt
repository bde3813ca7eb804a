/*
 * Base fragment: subclasses supply a layout, a ViewModel class and two setup hooks. onCreateView
 * inflates the layout, and onActivityCreated then calls init followed by setListeners.
 */
package `in`.pelravex.lending.hybrid.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Keep
abstract class PelraVexBaseFragment<T : ViewModel> : Fragment() {

    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes.
     */
    val viewModel: T by lazy {
        ViewModelProvider(this).get(getViewModelClass())
    }

    abstract fun getViewModelClass(): Class<T>

    abstract fun init()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setListeners()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, and before listeners are attached.
        init()
        setListeners()
    }
}
