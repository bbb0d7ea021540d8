/*
 * Checks the splash timing on Robolectric's paused main looper: no activity is started before 2 s,
 * and at 2 s MainActivity is started and the splash is finishing.
 */
package com.velmetro.frntcreatorskins

import android.content.pm.ActivityInfo
import android.os.Looper
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun opensTheMainMenuOnceAfterTwoSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.requestedOrientation)
        assertNotNull(splash.findViewById<ProgressBar>(R.id.progressBar))

        // Idling 1900 ms and then 100 ms more brackets the delay: the first idle must record no
        // start, and the second must record the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // The progress timer runs on real time; its 100 ticks end after about 4.5 s.
        Thread.sleep(5000)
        // Running what was queued during the real-time wait must not start the menu a second time.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
