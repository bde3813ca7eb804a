/*
 * Popup anchored below a view that shows a discount message with a close icon. On show, it adds a
 * back-press callback to the activity and a lifecycle observer to the fragment. A back press or
 * the fragment pausing dismisses the popup, and the dismiss listener then removes both
 * registrations. showInfoPopup reads the fragment's viewLifecycleOwner, so it needs the fragment's
 * view to exist.
 */
package com.velvinor.partner.loyalty_discount_ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountInfoWindowBinding

class DiscountInfoWindow(private val fragment: Fragment) : PopupWindow(fragment.requireContext()) {
    private val binding =
        DiscountInfoWindowBinding.inflate(LayoutInflater.from(fragment.requireContext()))
    /**
     * Created lazily and only once, so the callback removed on dismiss is the same one added in
     * showInfoPopup.
     */
    internal val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
                remove()
            }
        }
    }
    /**
     * Removes itself on pause, so it does not stay on the fragment after the popup closes.
     */
    private val fragmentLifecycleObserver by lazy {
        object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                onBackPressedCallback.remove()
                dismiss()
                owner.lifecycle.removeObserver(this)
            }
        }
    }

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        binding.crossIcon.setOnClickListener { dismiss() }
        setOnDismissListener {
            onBackPressedCallback.remove()
            fragment.lifecycle.removeObserver(fragmentLifecycleObserver)
        }
        isOutsideTouchable = true
    }

    fun showInfoPopup(anchor: View, message: String) {
        // Ignored while already showing, so the observer and callback are never added twice.
        if (isShowing) {
            return
        }
        binding.discountInfo.text = message
        showAsDropDown(anchor)
        fragment.lifecycle.addObserver(fragmentLifecycleObserver)
        fragment.requireActivity().onBackPressedDispatcher
            .addCallback(fragment.viewLifecycleOwner, onBackPressedCallback)
    }
}
