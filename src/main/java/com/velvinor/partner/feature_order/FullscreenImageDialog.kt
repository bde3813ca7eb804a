/*
 * Opens a full-screen dialog with a progress indicator shown while the image loads. The indicator
 * is hidden when loading succeeds or fails, and the bilty placeholder drawable replaces the image
 * on error.
 */
package com.velvinor.partner.feature_order

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import coil.load
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.databinding.FullscreenImageDialogBinding

/** Shows one bilty image (argument "image_url") over the whole screen. */
class FullscreenImageDialog : DialogFragment() {

    /**
     * A plain Dialog with the full-screen, no-title theme replaces the default dialog frame.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FullscreenImageDialogBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view returned by onCreateView, since no binding is kept in a field.
        val binding = FullscreenImageDialogBinding.bind(view)
        // The indicator is shown before the request starts so it covers the whole load.
        binding.progress.isVisible = true
        // A missing arguments bundle or key passes null to load.
        binding.image.load(arguments?.getString("image_url")) {
            error(R.drawable.bilty_image_placeholder)
            // Both callbacks hide the indicator, so a failed load does not leave it spinning over
            // the placeholder.
            listener(
                onSuccess = { _, _ -> binding.progress.isVisible = false },
                onError = { _, _ -> binding.progress.isVisible = false }
            )
        }
    }
}
