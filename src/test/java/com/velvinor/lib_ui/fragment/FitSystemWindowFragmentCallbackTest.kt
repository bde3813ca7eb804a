package com.velvinor.lib_ui.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ocd.salesbee.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FitSystemWindowFragmentCallbackTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val statusBar = View(activity)
    private val insets = WindowInsetsCompat.Builder()
        .setSystemWindowInsets(Insets.of(0, 24, 0, 0))
        .build()

    private fun applyInsets(fragment: Fragment): View {
        val fragmentView = View(activity).apply { setPadding(5, 6, 7, 8) }
        FitSystemWindowFragmentCallback(statusBar)
            .onFragmentViewCreated(activity.supportFragmentManager, fragment, fragmentView, null)
        ViewCompat.dispatchApplyWindowInsets(fragmentView, insets)
        return fragmentView
    }

    @Test
    fun fragmentViewIsPaddedBelowTheStatusBar() {
        val fragmentView = applyInsets(Fragment())

        with(fragmentView) { assertEquals(listOf(5, 24, 7, 8), listOf(paddingLeft, paddingTop, paddingRight, paddingBottom)) }
        assertEquals(1f, statusBar.alpha)
        assertEquals(
            ContextCompat.getColor(activity, R.color.status_bar_color),
            (statusBar.background as ColorDrawable).color
        )
    }

    class EdgeToEdgeFragment : Fragment(), OnConsumeSystemWindowInsetsListener {
        override fun onConsumeWindowInsets(insets: WindowInsetsCompat) = true
    }

    @Test
    fun fragmentThatConsumesTheInsetsKeepsItsPaddingAndHidesTheBar() {
        val fragmentView = applyInsets(EdgeToEdgeFragment())

        assertEquals(6, fragmentView.paddingTop)
        assertEquals(0f, statusBar.alpha)
    }
}
