/*
 * Shows the loyalty discount as a frameless dialog fragment whose highest-discount percentage must
 * come in its arguments, or onViewCreated throws. The window is resized after the view exists, and
 * the background circles are positioned on the title once it has been laid out. Only the close
 * button reports back, through an empty fragment result under REQUEST_KEY_LOYALTY_DISCOUNT;
 * dismissing by an outside touch sends no result. show and showNow refuse to add a second dialog
 * under a tag that is already in use.
 */
package com.velvinor.partner.loyalty_discount_ui

import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.viewBinding
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.databinding.DialogLoyaltyDiscountBinding

class LoyaltyDiscountDialog : DialogFragment() {

    val binding by viewBinding(DialogLoyaltyDiscountBinding::bind)

    init {
        setStyle(STYLE_NO_FRAME, R.style.LoyaltyDiscountDialogFragmentTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            val attributes = WindowManager.LayoutParams()
            attributes.copyFrom(window.attributes)
            val displayMetrics = resources.displayMetrics
            // Width is the screen width minus 64dp, which leaves 32dp on each side. For example,
            // 1080px at 3x density gives 1080 - 192 = 888px.
            attributes.width = displayMetrics.widthPixels - 64.dp
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
        // -1 serves as the marker for a missing argument, so an explicit value of -1 is rejected
        // as well.
        val highestDiscount = requireArguments().getFloat(ARG_HIGHEST_DISCOUNT_PERCENT, -1f)
        if (highestDiscount == -1f) {
            throw IllegalStateException("No highest discount set.")
        }
        // Whole numbers are shown without decimals
        binding.rewardText.text = getString(
            R.string.loyalty_discount_label,
            String.format(
                if (highestDiscount % 1.0 == 0.0) "%.0f" else "%s",
                highestDiscount
            )
        )
        binding.closeButton.setOnClickListener {
            // The result is set before dismiss, so a listener on the parent fragment manager
            // receives it even though the dialog is closing.
            parentFragmentManager.setFragmentResult(REQUEST_KEY_LOYALTY_DISCOUNT, Bundle())
            dismiss()
        }
        // Center the background circles on the title once it has been laid out
        binding.title.post {
            val hitRect = Rect()
            binding.title.getHitRect(hitRect)
            // The hit rect is in the title's parent coordinates. The centre is the title's
            // horizontal middle at its top edge.
            binding.background.circleCenter = PointF(hitRect.exactCenterX(), hitRect.top.toFloat())
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_loyalty_discount, container, false)
    }

    // Skip showing when a fragment with the same tag is already added
    override fun show(manager: FragmentManager, tag: String?) {
        if (tag == null || manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (tag == null || manager.findFragmentByTag(tag) == null) {
            super.showNow(manager, tag)
        }
    }

    companion object {
        const val ARG_HIGHEST_DISCOUNT_PERCENT = "ARG_HIGHEST_DISCOUNT_PERCENT"
        const val REQUEST_KEY_LOYALTY_DISCOUNT = "REQUEST_KEY_LoyaltyDiscountDialog"
    }
}
