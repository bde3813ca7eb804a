/*
 * Supplies the views for a ViewSwitcher: each call to makeView builds a fresh two-line text view
 * styled as success-coloured subtitle text. The context comes from the banner view passed in, so
 * every created view is themed like that banner.
 */
package com.velvinor.partner.loyalty_discount_ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.velvinor.lib_ui.utils.dp
import com.ocd.salesbee.R

internal class AnimatedDiscountBannerViewFactory(
    private val bannerView: AnimatedDiscountBannerView
) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        return AppCompatTextView(bannerView.context).apply {
            setPaddingRelative(
                /* start = */
                8.dp,
                /* top = */
                10.dp,
                /* end = */
                48.dp,
                /* bottom = */
                10.dp,
            )
            // minLines and maxLines are both 2, so each view always takes two lines of height, and
            // longer text is cut with an ellipsis at the end.
            minLines = 2
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Subtitle2)
            setTextColor(ContextCompat.getColor(context, R.color.text_success))
        }
    }
}
