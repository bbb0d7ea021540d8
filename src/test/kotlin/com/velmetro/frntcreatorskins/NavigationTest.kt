/*
 * Checks under Robolectric which activity each menu and chooser button starts. It clicks the
 * button and reads the intent that the shadow activity recorded, so the started screen is never
 * created.
 */
package com.velmetro.frntcreatorskins

import android.app.Activity
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Returns the class name of the activity that the click asked for. nextStartedActivity removes
     * the intent it returns, so each call sees only its own click, and `!!` fails the test if that
     * intent had no component.
     */
    private fun opens(activity: Activity, button: Int): String {
        activity.findViewById<Button>(button).performClick()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun mainMenuOpensEachScreen() {
        val menu = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(womanormen::class.java.name, opens(menu, R.id.create))
        assertEquals(PopularActivity::class.java.name, opens(menu, R.id.popular))
        assertEquals(privacidadActivity::class.java.name, opens(menu, R.id.privacy))
    }

    @Test
    fun chooserOpensWomanOrMenAndStaysForBack() {
        val chooser = Robolectric.buildActivity(womanormen::class.java).setup().get()
        assertEquals(Woman::class.java.name, opens(chooser, R.id.woman))
        assertEquals(OneActivity::class.java.name, opens(chooser, R.id.men))
        // Starting a screen must not finish the chooser, so Back from either picker returns to it.
        assertFalse(chooser.isFinishing)
    }
}
