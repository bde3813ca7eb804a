/*
 * Shows a dialog whose title and message come from string resource IDs and whose save and discard
 * buttons get listeners built around the dialog itself. The companion show is the entry point. On
 * the parent fragment's child fragment manager, it first registers a result listener for
 * REQUEST_SAVE_CHANGES, tied to the parent's view lifecycle. It then packs the resource IDs into
 * arguments and shows the dialog under TAG. Arguments must be set before the view is created,
 * because onViewCreated reads them with requireArguments.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.shop_inventory.databinding.DialogSaveChangesBinding

class SaveChangesDialog() : DialogFragment(R.layout.dialog_save_changes) {

    val binding by viewBinding(DialogSaveChangesBinding::bind)

    init {
        // Runs at construction, so the frameless style is in place before the dialog is created,
        // including when the fragment manager recreates the fragment.
        setStyle(STYLE_NO_FRAME, R.style.ShopInventoryDialogFragmentTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dialog spans the screen width minus an 80dp margin
        dialog?.window?.let { window ->
            val params = WindowManager.LayoutParams()
            params.copyFrom(window.attributes)
            // For example, if 80.dp gives 240px on a 1080px-wide screen, the dialog is 840px wide,
            // while its height follows its content.
            params.width = resources.displayMetrics.widthPixels - 80.dp
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        val args = requireArguments()

        binding.dialogTitle.setText(args.getInt(ARG_TITLE))
        binding.dialogMessage.setText(args.getInt(ARG_MESSAGE))
        binding.saveButton.setOnClickListener(SaveChangesSaveClickListener(this))
        binding.discardButton.setOnClickListener(SaveChangesDiscardClickListener(this))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when a fragment with this tag is already attached, so repeated calls don't
        // stack duplicates; a null tag always shows.
        if (tag != null && manager.findFragmentByTag(tag) != null) return

        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (tag != null && manager.findFragmentByTag(tag) != null) return

        super.showNow(manager, tag)
    }

    companion object {

        fun show(
            parentFragment: Fragment,
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            onSaveClicked: () -> Unit,
            onDiscardClicked: () -> Unit
        ) {
            val fragmentManager = parentFragment.childFragmentManager
            // Throws if the parent's view does not exist, so call this only while that view is
            // alive; the result listener is removed once the view lifecycle is destroyed.
            val viewLifecycleOwner = parentFragment.viewLifecycleOwner

            // While a dialog under TAG exists, a second call does nothing and keeps the callbacks
            // registered by the first call.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                fragmentManager.setFragmentResultListener(
                    REQUEST_SAVE_CHANGES,
                    viewLifecycleOwner,
                    SaveChangesResultListener(
                        onSaveClicked,
                        onDiscardClicked,
                        fragmentManager
                    )
                )
                val dialog = SaveChangesDialog()
                val args = Bundle()
                args.putInt(ARG_TITLE, titleRes)
                args.putInt(ARG_MESSAGE, messageRes)
                dialog.arguments = args
                dialog.show(fragmentManager, TAG)
            }
        }

        private const val TAG = "DiscardChangesDialog"
        private const val REQUEST_SAVE_CHANGES = "REQUEST_SAVE_CHANGES"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
    }
}
