/*
 * Drives the popular pager with its two buttons and waits for Glide to deliver each expected
 * picture. Glide is torn down after each test so that no load or cache carries over into the next
 * test.
 */
package com.velmetro.frntcreatorskins

import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PopularActivityTest {
    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun pagesThroughThreeImagesAndStopsAtBothEnds() {
        val popular = Robolectric.buildActivity(PopularActivity::class.java).setup().get()
        val image = popular.findViewById<ImageView>(R.id.popularImages)
        val previous = popular.findViewById<Button>(R.id.prevPopular)
        val next = popular.findViewById<Button>(R.id.nextPopular)

        // Pressing previous on the first image must leave populartop1 shown, so the position does
        // not wrap below zero.
        previous.performClick()
        awaitImage(image, R.drawable.populartop1)
        next.performClick()
        next.performClick()
        awaitImage(image, R.drawable.populartop3)
        // Next at populartop3 followed by previous must land on populartop2. This proves that next
        // stopped at the last image and did not wrap to the first.
        next.performClick()
        previous.performClick()
        awaitImage(image, R.drawable.populartop2)
        previous.performClick()
        previous.performClick()
        awaitImage(image, R.drawable.populartop1)
        next.performClick()
        awaitImage(image, R.drawable.populartop2)
    }
}
