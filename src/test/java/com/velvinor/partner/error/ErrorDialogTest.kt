/*
 * Shows ErrorDialog over a fragment hosted in a Robolectric activity. Per FailureType, it checks
 * the title and button texts. It also checks that a second show while one dialog is up is dropped,
 * and that a click dismisses the dialog and reports one BUTTON_CLICK. The last test inflates the
 * error layout alone and checks that a fatal error shown after a retry without message brings the
 * message view back.
 */
package com.velvinor.partner.error

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ocd.salesbee.R
import androidx.core.view.isVisible
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The error dialog shows the variant of its failure and reports the button to its host once. */
@RunWith(RobolectricTestRunner::class)
class ErrorDialogTest {

    private fun host(): Fragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the created activity before setup() moves it through its lifecycle.
        controller.get().setTheme(R.style.Base_Theme)
        val activity = controller.setup().get()
        val fragment = Fragment(R.layout.fragment_signout)
        // commitNow attaches the fragment at once, so it has a child fragment manager when show is
        // called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun shownDialog(parent: Fragment): ErrorDialog {
        // Runs pending main-thread work, so a dialog added with a non-immediate commit is in the
        // manager before the lookup by tag.
        ShadowLooper.idleMainLooper()
        return parent.childFragmentManager.findFragmentByTag(ErrorDialog.TAG) as ErrorDialog
    }

    @Test
    fun eachFailureTypeShowsItsOwnTitleAndButton() {
        val expected = mapOf(
            FailureType.FATAL to (R.string.error_fatal_title to R.string.action_go_back),
            FailureType.RETRY to (R.string.error_retry_title to R.string.action_try_again),
            FailureType.FORBIDDEN to (R.string.error_sign_in_title to R.string.action_sign_in)
        )
        // Each type gets a new host, so no dialog from the previous type is still up when the next
        // one is requested.
        for ((type, texts) in expected) {
            val parent = host()
            ErrorDialog.show(parent, type) {}
            val layout = shownDialog(parent).binding.errorLayout
            assertEquals(type.name, parent.getString(texts.first), layout.title.text.toString())
            assertEquals(type.name, parent.getString(texts.second), layout.button.text.toString())
        }
    }

    @Test
    fun buttonClickDismissesTheDialogAndReportsOnce() {
        val parent = host()
        val actions = mutableListOf<ErrorDialog.Action>()
        ErrorDialog.show(parent, FailureType.RETRY) { actions += it }
        // Idling first puts the RETRY dialog in the manager before the FATAL request is made.
        ShadowLooper.idleMainLooper()
        // A second request while one dialog is shown is dropped.
        ErrorDialog.show(parent, FailureType.FATAL) { actions += it }

        val dialog = shownDialog(parent)
        // The title is still the retry one, so the FATAL request did not replace the dialog.
        assertEquals(parent.getString(R.string.error_retry_title), (dialog.binding.errorLayout.title as TextView).text.toString())
        dialog.binding.errorLayout.button.performClick()
        // Lets the dismissal run, so the tag lookup below finds nothing.
        ShadowLooper.idleMainLooper()

        // Exactly one action, the click, reached a listener; the dropped FATAL request's listener
        // got nothing.
        assertEquals(listOf(ErrorDialog.Action.BUTTON_CLICK), actions)
        assertNull(parent.childFragmentManager.findFragmentByTag(ErrorDialog.TAG))
    }

    @Test
    fun anErrorAfterOneWithoutMessageShowsItsMessage() {
        val parent = host()
        val binding = ErrorLayoutBinding.inflate(parent.layoutInflater, FrameLayout(parent.requireContext()), false)
        // Shows the retry variant with no message. The click runs its listener, which dismisses.
        binding.rootView.showForRetry(message = null) { it.dismiss() }
        binding.button.performClick()
        binding.rootView.showForFatalError {}
        // The fatal variant must show the message view again and fill it with the fatal text,
        // whatever the previous call left.
        assertTrue(binding.message.isVisible)
        assertEquals(binding.root.context.getString(R.string.error_fatal_message), binding.message.text.toString())
    }
}
