/*
 * Shows a non-cancelable dialog with a message resource and retry and cancel buttons, and reports
 * the user's choice to a callback. The companion show registers a result listener on the host
 * fragment's child manager, tied to the host's view lifecycle. It then shows the dialog there
 * under a fixed tag. Either button posts a Boolean under KEY_RETRY for REQUEST_ON_CLICK and
 * dismisses the dialog, which invokes the callback once.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.shop_inventory.databinding.DialogRetrySaveChangesBinding

class ShopInventoryRetryDialog : DialogFragment(R.layout.dialog_retry_save_changes) {

    val binding: DialogRetrySaveChangesBinding by viewBinding(DialogRetrySaveChangesBinding::bind)

    init {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ShopInventoryDialogFragmentTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            val params = WindowManager.LayoutParams()
            params.copyFrom(window.attributes)
            // Width is the screen width in pixels minus 80.dp converted to pixels.
            params.width = resources.displayMetrics.widthPixels - 80.dp
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        with(binding) {
            retryButton.setOnClickListener {
                parentFragmentManager.setFragmentResult(REQUEST_ON_CLICK, bundleOf(KEY_RETRY to true))
                dismiss()
            }
            cancelButton.setOnClickListener {
                parentFragmentManager.setFragmentResult(REQUEST_ON_CLICK, bundleOf(KEY_RETRY to false))
                dismiss()
            }
            message.setText(requireArguments().getInt(ARG_MESSAGE))
        }
        // Back press and outside touches cannot close the dialog, so the two buttons are the
        // user's only way out.
        isCancelable = false
    }

    // Skip showing when a fragment with the same tag is already added
    override fun show(manager: FragmentManager, tag: String?) {
        if (tag == null || manager.findFragmentByTag(tag) == null) super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (tag == null || manager.findFragmentByTag(tag) == null) super.showNow(manager, tag)
    }

    companion object {
        internal const val REQUEST_ON_CLICK = "REQUEST_ON_CLICK"
        internal const val KEY_RETRY = "KEY_RETRY"
        internal const val ARG_MESSAGE = "ARG_MESSAGE"

        fun show(parentFragment: Fragment, @StringRes message: Int, buttonCallback: (retry: Boolean) -> Unit) {
            val childFragmentManager = parentFragment.childFragmentManager
            // viewLifecycleOwner throws when the host has no view, so call this only while the
            // host's view exists.
            val lifecycleOwner = parentFragment.viewLifecycleOwner

            // If a dialog with this tag already exists, nothing is registered or shown, and the
            // first caller's callback stays in place.
            if (childFragmentManager.findFragmentByTag("ShopInventoryErrorDialog") == null) {
                childFragmentManager.setFragmentResultListener(
                    REQUEST_ON_CLICK,
                    lifecycleOwner
                ) { _, result ->
                    childFragmentManager.clearFragmentResultListener(REQUEST_ON_CLICK)
                    buttonCallback(result.getBoolean(KEY_RETRY))
                }

                ShopInventoryRetryDialog().apply {
                    arguments = bundleOf(ARG_MESSAGE to message)
                }.show(childFragmentManager, "ShopInventoryErrorDialog")
            }
        }
    }
}
