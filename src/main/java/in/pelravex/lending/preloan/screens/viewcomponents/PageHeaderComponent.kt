/*
 * Builds a page title block from a HeaderField. A vertical wrapper holds a 24sp title above a 14sp
 * description, and both are styled from the app theme.
 */
package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep

import com.ocd.salesbee.R

import `in`.pelravex.lending.core.utils.px
import `in`.pelravex.lending.preloan.payload.HeaderField

@Keep
class PageHeaderComponent : LinearLayout {
    /**
     * Only the data constructor sets this, and it does so before calling init. Reading it while
     * unset throws UninitializedPropertyAccessException, so the attribute constructor never runs
     * init and leaves the view empty.
     */
    lateinit var dataItem: HeaderField

    constructor(context: Context, data: HeaderField) : this(context) {
        dataItem = data
        init()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun init() {
        orientation = VERTICAL
        val parentLayout = LinearLayout(context)
        val parentLayoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        parentLayoutParams.setMargins(0, 0, 0, 0)
        parentLayout.layoutParams = parentLayoutParams
        parentLayout.orientation = VERTICAL

        val headingTextView =
            TextView(
                context,
            )
        headingTextView.setTextColor(resources.getColor(R.color.primaryTextColor))
        // setTextAppearance(int) exists only from API 23, so older devices use the form that takes
        // a Context. If the style defines a text color, that color replaces the one set just
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            headingTextView.setTextAppearance(R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        } else {
            headingTextView.setTextAppearance(headingTextView.context, R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        }
        headingTextView.text = dataItem.title
        // The size is set after the text appearance, so the fixed 24sp overrides any size the
        // style carries.
        headingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)

        parentLayout.addView(headingTextView)

        val descView = TextView(context)
        val descParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,

        )

        descParams.setMargins(0, 6.px, 0, 0)
        descView.layoutParams = descParams

        descView.setTextColor(resources.getColor(R.color.secondaryTextColor))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            descView.setTextAppearance(R.style.FBLendingAppTheme_PelraVex_TextSecondary)
        } else {
            descView.setTextAppearance(descView.context, R.style.FBLendingAppTheme_PelraVex_TextSecondary)
        }
        descView.text = dataItem.desc
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        parentLayout.addView(descView)

        // Only the wrapper is added to this view, and its children stay in the order they were
        // added: title first, then description.
        addView(parentLayout)
    }
}
