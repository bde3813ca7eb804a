/*
 * Provides a lazily created ViewBinding for a fragment's current view through Kotlin property
 * delegation. The first read on the main thread binds requireView(), caches the result and
 * registers an observer on the view lifecycle. When that lifecycle is destroyed, the observer
 * detaches itself and, in a later main-thread message, runs unbind and drops the cache, so the
 * next view gets a fresh binding.
 */
package com.velvinor.lib_ui.utils

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val binderFactory: (View) -> T,
    private val unbind: (T) -> Unit,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private val lifecycleObserver = BindingLifecycleObserver()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            throw IllegalStateException("ViewBinding can only perform on MainThread.")
        }

        binding?.let { return it }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // DESTROYED is the only state below INITIALIZED, so this rejects a view lifecycle that has
        // already ended.
        if (lifecycle.currentState < Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Fragment views are destroyed.")
        }

        lifecycle.addObserver(lifecycleObserver)
        return binderFactory.invoke(thisRef.requireView()).also { this.binding = it }
    }

    private inner class BindingLifecycleObserver : DefaultLifecycleObserver {
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Clearing is posted rather than done inline, so the binding stays readable for the
            // rest of the current destroy pass.
            mainHandler.post {
                binding?.let(unbind)
                binding = null
            }
        }
    }

}

fun <T : ViewBinding> Fragment.viewBinding(
    binderFactory: (View) -> T,
    unbind: T.() -> Unit = {}
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, binderFactory, unbind)
