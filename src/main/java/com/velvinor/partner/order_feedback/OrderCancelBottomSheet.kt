package com.velvinor.partner.order_feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.velvinor.partner.order_feedback.databinding.BottomSheetCancelOrderBinding

/**
 * In-place "cancel this item?" sheet: shows the package, closes on its close, back and link
 * buttons or on system back, and hands the cancel tap to the callback set with
 * setOnCancelItemClick.
 */
class OrderCancelBottomSheet(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = BottomSheetCancelOrderBinding.inflate(LayoutInflater.from(context), this)

    val productImage: ImageView get() = binding.image
    val productName: TextView get() = binding.name
    val companyName: TextView get() = binding.company
    val productPrice: TextView get() = binding.price
    val productQuantity: TextView get() = binding.quantity

    var onCancelItemClick: (() -> Unit)? = null
        private set

    /** While the sheet is open, system back closes it. */
    val onBackPress = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            close()
        }
    }

    init {
        visibility = View.GONE
        binding.close.setOnClickListener(OrderCancelCloseClickListener(this))
        binding.backButton.setOnClickListener(OrderCancelCloseButtonListener(this))
        binding.cancelItem.setOnClickListener(OrderCancelItemClickListener(this))
    }

    fun setFragmentActivity(activity: FragmentActivity) {
        onBackPress.remove()
        activity.onBackPressedDispatcher.addCallback(onBackPress)
    }

    fun setOnCancelItemClick(onClick: () -> Unit) {
        onCancelItemClick = onClick
    }

    fun open() {
        visibility = View.VISIBLE
        onBackPress.isEnabled = true
    }

    fun close() {
        onBackPress.isEnabled = false
        post(OrderCancelHideRunnable(this))
    }
}
