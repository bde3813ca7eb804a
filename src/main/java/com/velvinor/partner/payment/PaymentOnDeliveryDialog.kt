/*
 * Shows a dialog whose title and body depend on one boolean fragment argument. When the argument
 * is true, the body is built as a styled text from several string resources. When it is false or
 * missing, the body is plain joined text. After the text is set, the window is sized to the screen
 * width minus a fixed margin and given a transparent background, and the button dismisses the
 * dialog. The show overrides skip a second instance under an existing tag.
 */
package com.velvinor.partner.payment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.payment.databinding.DialogPaymentOnDeliveryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentOnDeliveryDialog : Hilt_PaymentOnDeliveryDialog(
    R.layout.dialog_payment_on_delivery
) {
    val binding by viewBinding(DialogPaymentOnDeliveryBinding::bind)
    /**
     * Assigned only in the branch where the flag is false, so it stays uninitialized in the other
     * branch.
     */
    lateinit var podPopupBody: String

    companion object {
        /**
         * Arguments key read with getBoolean, so a missing key counts as false.
         */
        private const val IS_POD_ENABLED = "is_pod_enabled"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With null arguments neither branch runs, and the title and body keep whatever the layout
        // sets.
        this.arguments?.let { args ->
            if (args.getBoolean(IS_POD_ENABLED)) {
                binding.podDialogTitle.text = getString(R.string.pay_on_delivery_popup_title)
                val disclaimer =
                    getString(R.string.pay_on_delivery_popup_disclaimer_body)
                val t1 = getString(R.string.pay_on_delivery_popup_body)
                val t2 = getString(R.string.steps_to_pay_title)
                val s1 = getString(R.string.pay_on_delivery_popup_step_one)
                val s2 = getString(R.string.pay_on_delivery_popup_step_two)
                val s3 = getString(R.string.pay_on_delivery_popup_step_three)

                // Paragraphs are joined with two line breaks each, and the span offsets below
                // depend on that separator length.
                val finalPodBody: SpannableStringBuilder = SpannableStringBuilder(t1)
                    .append("\n\n")
                    .append(t2)
                    .append("\n\n")
                    .append(s1)
                    .append("\n\n")
                    .append(s2)
                    .append("\n\n")
                    .append(s3)
                    .append("\n\n")
                    .append(disclaimer)
                // Bold the steps title together with its leading line breaks
                finalPodBody.setSpan(
                    StyleSpan(Typeface.BOLD),
                    t1.length,
                    t1.length + t2.length + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Bold the disclaimer up to and including its first colon
                finalPodBody.setSpan(
                    StyleSpan(Typeface.BOLD),
                    finalPodBody.length - getString(R.string.pay_on_delivery_popup_disclaimer_body).length,
                    finalPodBody.length - getString(R.string.pay_on_delivery_popup_disclaimer_body).length + disclaimer.indexOf(
                        ":"
                    ) + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Example for the first span: with t1 of 10 chars and t2 of 5 chars, chars 10 to
                // 16 are bold, which covers the two breaks plus t2. For the second span: with a
                // total length of 100, a disclaimer of 40 chars and its colon at index 12, chars
                // 60 to 72 are bold. With no colon, indexOf gives -1 and the span is empty.
                binding.podDialogDesc.text = finalPodBody
            } else {
                binding.podDialogTitle.text =
                    getString(R.string.pay_on_delivery_not_available_title)
                podPopupBody =
                    getString(R.string.pay_on_delivery_not_available_body) +
                            "\n\n" + getString(R.string.pay_on_delivery_not_available_one) +
                            "\n\n" + getString(R.string.pay_on_delivery_not_available_two) +
                            "\n\n" + getString(R.string.pay_on_delivery_not_available_three)
                binding.podDialogDesc.text = podPopupBody
            }
        }

        dialog?.window?.let {
            val layoutParams = WindowManager.LayoutParams()
            // Copies the current window attributes so that only the width and height change.
            layoutParams.copyFrom(it.attributes)
            // Width is the screen width in pixels minus 64.getDp().
            layoutParams.width = resources.displayMetrics.widthPixels - 64.getDp()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        // Clears the window background so that only the layout's own views are drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.dialogButtonGotIt.setOnClickListener {
            this.dismiss()
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    // Skip showing when a fragment with the same tag is already added
    override fun show(manager: FragmentManager, tag: String?) {
        // A null tag skips this check and always shows.
        if (tag != null && manager.findFragmentByTag(tag) != null) return
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (tag != null && manager.findFragmentByTag(tag) != null) return
        super.showNow(manager, tag)
    }
}
