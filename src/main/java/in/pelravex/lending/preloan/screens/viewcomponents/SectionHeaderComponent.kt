/*
 * Builds a section title block from a HeaderField. A wrapper offset 16.px from the top holds a
 * 16sp title and, when the description has text, a 14sp description 10.px below it. The data
 * constructor stores the field and then runs init, which reads it. The attribute constructor does
 * neither step, so it leaves the view empty.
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
class SectionHeaderComponent : LinearLayout {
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
        // The margin is on the wrapper, so it moves the title and the description down together.
        parentLayoutParams.setMargins(0, 16.px, 0, 0)
        parentLayout.layoutParams = parentLayoutParams
        parentLayout.orientation = VERTICAL

        val headingTextView =
            TextView(
                context,
            )
        headingTextView.setTextColor(resources.getColor(R.color.primaryTextColor))
        // setTextAppearance(int) was added in API 23, so older devices use the Context form. A
        // text color in the style, if it has one, overrides the color set above. The size set
        // after this call overrides the style's size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            headingTextView.setTextAppearance(R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        } else {
            headingTextView.setTextAppearance(headingTextView.context, R.style.FBLendingAppTheme_PelraVex_TextPrimary)
        }
        headingTextView.text = dataItem.title
        headingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        parentLayout.addView(headingTextView)

        // An empty description adds no view, so no 10.px gap is left behind. For example, desc ""
        // produces only the title, while any non-empty text, even a single space, adds the second
        // line.
        if (dataItem.desc.isNotEmpty()) {
            val descView = TextView(context)
            val descParams =
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                )

            descParams.setMargins(0, 10.px, 0, 0)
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
        }

        addView(parentLayout)
    }
}
