/*
 * A footer view that inflates the powered-by layout into itself and, when preferences hold a
 * non-zero footer icon resource, passes the client logo group to setVisibilities as VISIBLE and
 * sets that image on the logo view.
 */
package `in`.pelravex.lending.hybrid.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Group

import `in`.pelravex.lending.hybrid.R
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref

class CommonFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.pelravex_powered_by_footer, this)

        // Zero means no icon is stored, so the group is left as the layout defines it; the
        // preference is read only once, at construction.
        LendingCorePref(context).getFooterIcon().takeIf { it != 0 }?.let { drawable ->
            setVisibilities(View.VISIBLE, findViewById<Group>(R.id.brandingClietLogoGroup)!!)
            findViewById<ImageView>(R.id.ivClientLogo)!!.setImageResource(drawable)
        }
    }
}
