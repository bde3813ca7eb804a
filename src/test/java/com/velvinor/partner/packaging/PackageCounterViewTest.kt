/*
 * Tests PackageCounterView inside a plain Robolectric Activity, with a MaterialComponents theme
 * wrapped around its context. Every count the view reports through setOnCountChanged is collected
 * in reported, so the tests can tell counts set in code from those the user produces. The tests
 * cover clamping to the range from minCount to 999, how typed text is reported, and how holding
 * plus repeats. The timed ticks run on the main looper's clock, which the helpers advance
 * explicitly.
 */
package com.velvinor.partner.packaging

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PackageCounterViewTest {

    private lateinit var counter: PackageCounterView
    /**
     * Only the view's listener adds to this list; its last entry is the most recent report.
     */
    private val reported = mutableListOf<Int>()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val themed = ContextThemeWrapper(activity, com.ocd.salesbee.R.style.Theme_MaterialComponents_Light_NoActionBar)
        counter = PackageCounterView(themed, null)
        activity.setContentView(counter)
        counter.setOnCountChanged { reported += it }
    }

    @Test
    fun `the count stays between the minimum and 999, and at the minimum the field shows it as a hint`() {
        counter.minCount = 1
        // 1005 is above the ceiling, so it is stored and shown as 999.
        counter.count = 1005
        assertEquals(999, counter.count)
        assertEquals("999", counter.binding.counter.text.toString())
        // -3 is below minCount, so it becomes 1, and at the minimum the field stays empty with 1
        // as its hint.
        counter.count = -3
        assertEquals(1, counter.count)
        assertEquals("", counter.binding.counter.text.toString())
        assertEquals("1", counter.binding.counter.hint.toString())
        // Setting the count from code reports nothing
        assertEquals(emptyList<Int>(), reported)
    }

    @Test
    fun `typed counts are reported clamped, and an emptied field reports the minimum`() {
        counter.minCount = 1
        // Each setText is reported once, clamped: 25 stays 25, 1200 becomes 999, and the emptied
        // field reports minCount, which is 1.
        counter.binding.counter.setText("25")
        counter.binding.counter.setText("1200")
        counter.binding.counter.setText("")
        assertEquals(listOf(25, 999, 1), reported)
    }

    @Test
    fun `holding plus steps faster the longer it is held, and release stops it`() {
        // The press goes to the add button, and its repeating ticks then run only as idle advances
        // the clock.
        press(MotionEvent.ACTION_DOWN)
        // Ticks 1-5 come every 500 ms (+1), 6-15 every 300 ms (+5), 16-30 every 100 ms (+5)
        idle(2250)
        assertEquals(5, counter.count)
        idle(3100)
        assertEquals(55, counter.count)
        idle(1600)
        assertEquals(130, counter.count)
        // After release, another 5000 ms of clock must leave the count at 130, and the last report
        // must match it.
        press(MotionEvent.ACTION_UP)
        idle(5000)
        assertEquals(130, counter.count)
        assertEquals(130, reported.last())
    }

    private fun press(action: Int) {
        // The event is stamped with the current uptime at coordinates 0,0; idle then runs whatever
        // the touch posted for now.
        val now = SystemClock.uptimeMillis()
        counter.binding.add.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances the main looper's clock by millis, running each task that falls due on the way.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
