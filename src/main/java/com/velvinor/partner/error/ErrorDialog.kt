/*
 * Shows a full-width, frameless dialog that holds an ErrorLayout in one of three modes, chosen by
 * the FailureType passed in its arguments, and reports how the user left it. The companion show
 * registers a one-shot fragment-result listener on the parent fragment's child manager, then adds
 * the dialog under TAG. A button click or a back press publishes an Action through that same
 * manager, and the listener removes itself before forwarding the Action to the caller. A second
 * show while a dialog with the same tag exists does nothing.
 */
package com.velvinor.partner.error

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.DialogErrorBinding

class ErrorDialog : DialogFragment(R.layout.dialog_error) {

    val binding: DialogErrorBinding by viewBinding(DialogErrorBinding::bind)

    private fun publishAction(action: Action) {
        parentFragmentManager.setFragmentResult(
            REQUEST_ACTION_ON_ERROR,
            Bundle().apply { putSerializable(KEY_ACTION, action) }
        )
    }

    init {
        // STYLE_NO_FRAME drops the default dialog frame, so the window size set in onViewCreated
        // is the only sizing applied.
        setStyle(STYLE_NO_FRAME, R.style.Base_Theme_DialogFragmentTheme)
    }

    /**
     * Inner so that onBackPressed can reach the outer fragment's publishAction; back still
     * dismisses through super before BACK_PRESS is sent.
     */
    inner class InnerDialog : Dialog(requireContext(), theme) {
        override fun onBackPressed() {
            super.onBackPressed()
            publishAction(Action.BACK_PRESS)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return InnerDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The width is the screen width minus 42.getDp(); for example, a 1080-pixel screen where
        // that call returns 126 gives a 954-pixel-wide dialog with wrap-content height.
        dialog?.window?.apply {
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(getAttributes())
            lp.width = resources.displayMetrics.widthPixels - (42.getDp())
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }

        // Arguments are required: requireArguments throws when none are set, and a missing or
        // non-FailureType value fails with "No failureType set".
        when (requireArguments().getSerializable(ARG_FAILURE_TYPE) as? FailureType ?: error("No failureType set")) {
            FailureType.FATAL -> binding.errorLayout.root.showForFatalError {
                dismissAllowingStateLoss()
                publishAction(Action.BUTTON_CLICK)
            }
            // Only the retry path hides the layout itself before closing the dialog; each path
            // closes the dialog with state loss allowed, then reports BUTTON_CLICK.
            FailureType.RETRY -> binding.errorLayout.root.showForRetry { layout ->
                layout.dismiss()
                dismissAllowingStateLoss()
                publishAction(Action.BUTTON_CLICK)
            }
            FailureType.FORBIDDEN -> binding.errorLayout.root.showForSignIn {
                dismissAllowingStateLoss()
                publishAction(Action.BUTTON_CLICK)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Both overrides skip showing when a fragment with the same non-null tag is already in the
        // manager, which prevents stacked duplicates.
        if (tag != null && manager.findFragmentByTag(tag) != null) {
            return
        }
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (tag != null && manager.findFragmentByTag(tag) != null) {
            return
        }
        super.showNow(manager, tag)
    }

    companion object {

        const val TAG = "ErrorDialog"

        private const val REQUEST_ACTION_ON_ERROR = "REQUEST_ACTION_ON_ERROR"
        private const val KEY_ACTION = "KEY_ACTION"
        private const val ARG_FAILURE_TYPE = "ARG_FAILURE_TYPE"

        fun show(
            parentFragment: Fragment,
            failureType: FailureType,
            onAction: (Action) -> Unit,
        ) {
            val fragmentManager = parentFragment.childFragmentManager
            val viewLifecycleOwner = parentFragment.viewLifecycleOwner

            // When a dialog is already present, neither a listener nor a dialog is created, so
            // this call's onAction is never invoked.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                // The listener is tied to the parent's view lifecycle and clears itself on its
                // first result, so each show delivers at most one Action.
                fragmentManager.setFragmentResultListener(
                    REQUEST_ACTION_ON_ERROR,
                    viewLifecycleOwner
                ) { _, bundle ->
                    fragmentManager.clearFragmentResultListener(REQUEST_ACTION_ON_ERROR)
                    onAction(bundle.getSerializable(KEY_ACTION) as Action)
                }
                ErrorDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_FAILURE_TYPE, failureType)
                    }
                }.show(fragmentManager, TAG)
            }
        }
    }

    enum class Action {
        BUTTON_CLICK,
        BACK_PRESS,
    }
}
