/*
 * Builds CustomInputView under Robolectric with a Material light theme and checks its label and
 * outline. Attributes set the hint and helper text. showError turns the label text and the
 * background's stroke to the error colour. hideError puts back the helper text in grey with a
 * stroke colour of 0.
 */
package com.velvinor.lib_ui.view

import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.ocd.salesbee.R
import com.velvinor.ui.R as UiR
import com.velvinor.ui.databinding.CustomInputViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomInputViewTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        R.style.Theme_MaterialComponents_Light
    )

    /**
     * The label is read through a binding bound to the view itself, and it is the same TextView
     * that shows both the helper text and the error.
     */
    private fun label(view: CustomInputView) = CustomInputViewBinding.bind(view).idLabel

    @Test
    fun attributesGiveHintAndHelperText() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(UiR.attr.errorColor, "Shop name")
            .addAttribute(UiR.attr.buttonColor, "As on the signboard")
            .build()

        val view = CustomInputView(context, attrs)

        assertEquals("Shop name", view.getHint())
        assertEquals("As on the signboard", label(view).text.toString())
    }

    @Test
    fun errorHoldsUntilHiddenWhateverTheFocus() {
        val view = CustomInputView(context)
        val other = CustomInputView(context)
        val errorColor = ContextCompat.getColor(context, R.color.error_color)
        val input = CustomInputViewBinding.bind(view).input

        view.showError("Required")
        // Calls the focus listener directly with false, as losing focus would, to show that a lost
        // focus leaves the error in place.
        input.onFocusChangeListener.onFocusChange(input, false)

        assertTrue(view.hasError)
        assertEquals("Required", label(view).text.toString())
        assertEquals(errorColor, label(view).currentTextColor)
        assertEquals(errorColor, shadowOf(view.backgroundDrawable).strokeColor)
        // A shared drawable state would put this stroke on every other input too.
        assertNotSame(view.backgroundDrawable.constantState, other.backgroundDrawable.constantState)

        view.hideError("Helper")

        assertFalse(view.hasError)
        assertEquals("Helper", label(view).text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.neutrals_grey_600), label(view).currentTextColor)
        // After hideError the stroke colour reads 0, not the grey given to the label.
        assertEquals(0, shadowOf(view.backgroundDrawable).strokeColor)
    }
}
