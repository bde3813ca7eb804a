/*
 * Inflates the shop_image_view layout into this ConstraintLayout and exposes its binding and
 * image. showOverLay reveals the overlay, camera icon and type label and sends overlay clicks to a
 * lambda. setEnabled keeps the overlay's enabled state matched to the container's.
 */
package com.velvinor.partner.shop.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.shop.databinding.ShopImageViewBinding

class ShopImageView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {
    val binding: ShopImageViewBinding
    val image: ImageView
        get() = binding.image

    init {
        LayoutInflater.from(context).inflate(R.layout.shop_image_view, this, true)
        binding = ShopImageViewBinding.bind(this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // The overlay is a child with its own click listener, and disabling a parent does not
        // disable its children, so it is set here explicitly.
        binding.overlay.isEnabled = enabled
    }

    /**
     * Each call replaces the previous overlay click listener; nothing in this class hides the
     * overlay again.
     */
    fun showOverLay(type: String, onClick: () -> Unit) {
        binding.overlay.visibility = View.VISIBLE
        binding.cameraIcon.visibility = View.VISIBLE
        binding.type.visibility = View.VISIBLE
        binding.type.text = type
        binding.overlay.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                onClick.invoke()
            }
        })
    }
}
