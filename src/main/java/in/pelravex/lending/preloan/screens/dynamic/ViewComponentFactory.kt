/*
 * Maps a Field's inputType string to the view that renders it, so the form fragment can add one
 * view per field. A new view is created on every read of viewComponent. An unmatched inputType
 * yields a plain empty View, which is still added to the layout but shows nothing.
 */
package `in`.pelravex.lending.preloan.screens.dynamic

import android.content.Context
import android.view.View
import androidx.annotation.Keep
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.viewcomponents.ChipSetComponent
import `in`.pelravex.lending.preloan.screens.viewcomponents.ContactPickerComponent
import `in`.pelravex.lending.preloan.screens.viewcomponents.DateInputComponent
import `in`.pelravex.lending.preloan.screens.viewcomponents.EditTextViewComponent
import `in`.pelravex.lending.preloan.screens.viewcomponents.SliderViewComponent
import `in`.pelravex.lending.preloan.screens.viewcomponents.SpinnerViewComponent

@Keep
class ViewComponentFactory(private val context: Context, private val dataItem: Field) {
    /**
     * Matching is exact and case-sensitive, so "Text" or "Dropdown" falls to the else branch.
     */
    val viewComponent: View
        get() = when (dataItem.inputType) {
            "text" -> EditTextViewComponent(context, dataItem)
            "dropdown" -> SpinnerViewComponent(context, dataItem)
            "date" -> DateInputComponent(context, dataItem)
            "slider" -> SliderViewComponent(context, dataItem)
            "radio" -> ChipSetComponent(context, dataItem)
            "contactpicker" ->  ContactPickerComponent(context, dataItem)
            else -> View(context)
        }
}
