/*
 * Checks that the privacy screen shows the privacy_policy string unchanged and that a vertical
 * drag on the text scrolls it.
 */
package com.velmetro.frntcreatorskins

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacidadActivityTest {
    @Test
    fun showsThePolicyAndScrollsItByTouch() {
        val privacy = Robolectric.buildActivity(privacidadActivity::class.java).setup().get()
        val text = privacy.findViewById<TextView>(R.id.privacidadText)
        assertEquals(privacy.getString(R.string.privacy_policy), text.text.toString())

        // All four events share one downTime, as one gesture. The finger moves up from y 400 to y
        // 100, so a 300-pixel drag must push scrollY above zero, whatever the exact amount
        // scrolled.
        val time = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 300f,
                MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)) {
            text.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
        }
        assertTrue(text.scrollY > 0)
    }
}
