/*
 * Tests the part pickers of Woman and OneActivity and the save button. A layer counts as showing a
 * drawable when one pixel, taken where that part's shape stands, matches the same pixel in the
 * drawable.
 */
package com.velmetro.frntcreatorskins

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WomanTest {
    @After
    fun tearDown() = Glide.tearDown()

    /**
     * Both helpers extend Woman, so they also serve OneActivity, which extends it.
     */
    private fun Woman.press(button: Int) = findViewById<Button>(button).performClick()

    private fun Woman.layer(id: Int) = findViewById<ImageView>(id)

    @Test
    fun eachLayerPagesForwardAndBackToItsFirstImage() {
        val woman = Robolectric.buildActivity(Woman::class.java).setup().get()
        val head = woman.layer(R.id.imageViewWomanHead)
        woman.press(R.id.nextWomanHead)
        awaitImage(head, R.drawable.headwoman2, HEAD_Y)
        woman.press(R.id.prevWomanHead)
        awaitImage(head, R.drawable.headwoman1, HEAD_Y)

        val body = woman.layer(R.id.imageViewWomanBody)
        woman.press(R.id.nextWomanBody)
        awaitImage(body, R.drawable.bodywoman2, BODY_Y)
        woman.press(R.id.prevWomanBody)
        awaitImage(body, R.drawable.bodywoman1, BODY_Y)

        val arms = woman.layer(R.id.imageViewWomanArms)
        woman.press(R.id.nextWomanArms)
        woman.press(R.id.nextWomanArms)
        awaitImage(arms, R.drawable.armswoman3, ARMS_Y, ARMS_X)
        woman.press(R.id.prevWomanArms)
        awaitImage(arms, R.drawable.armswoman2, ARMS_Y, ARMS_X)

        // The expected images follow one position shared by head, body, arms and legs. Arms were
        // at 1 when the legs test began, so one next press gives index 2, legswoman3, and one
        // previous press gives legswoman2. With a separate position per layer, legs would show
        // legswoman2 after next.
        val legs = woman.layer(R.id.imageViewWomanLegs)
        woman.press(R.id.nextWomanLegs)
        awaitImage(legs, R.drawable.legswoman3, LEGS_Y)
        woman.press(R.id.prevWomanLegs)
        awaitImage(legs, R.drawable.legswoman2, LEGS_Y)

        // A single previous press on the background must show background3, while the save test
        // finds background1 at the start. The background therefore does not follow the parts'
        // shared position.
        woman.press(R.id.prevWomanBackground)
        awaitImage(woman.layer(R.id.imageViewWomanBackground), R.drawable.background3)
    }

    @Test
    fun backButtonsPastTheEndOfTheirListShowItsLastImage() {
        val woman = Robolectric.buildActivity(Woman::class.java).setup().get()
        // Thirty-seven next presses carry the shared position beyond the legs list, so previous
        // must show that list's last picture. Four more presses do the same for the body list.
        repeat(37) { woman.press(R.id.nextWomanHead) }
        woman.press(R.id.prevWomanLegs)
        awaitImage(woman.layer(R.id.imageViewWomanLegs), R.drawable.legswoman34, LEGS_Y)
        repeat(4) { woman.press(R.id.nextWomanHead) }
        woman.press(R.id.prevWomanBody)
        awaitImage(woman.layer(R.id.imageViewWomanBody), R.drawable.bodywoman31, BODY_Y)
    }

    @Test
    fun saveCapturesTheLayersAndShowsThem() {
        val woman = Robolectric.buildActivity(Woman::class.java).setup().get()
        woman.press(R.id.nextWomanBody)
        awaitImage(woman.layer(R.id.imageViewWomanBody), R.drawable.bodywoman2, BODY_Y)
        woman.press(R.id.btn_downloadW)

        // The capture must have the stitch frame's size and hold the layers. Its centre must carry
        // bodywoman2's pixel at (30, 42), and its pixel at (1, 1) must carry background1's
        // top-left colour.
        val stitch = woman.findViewById<FrameLayout>(R.id.stitchViewW)
        val captured = Woman.bitmap
        assertEquals(stitch.width, captured.width)
        assertEquals(stitch.height, captured.height)
        val body = BitmapFactory.decodeResource(woman.resources, R.drawable.bodywoman2)
        assertEquals(body.getPixel(30, 42), captured.getPixel(captured.width / 2, captured.height / 2))
        val background = BitmapFactory.decodeResource(woman.resources, R.drawable.background1)
        assertEquals(background.getPixel(0, 0), captured.getPixel(1, 1))

        // Building StitchedWomanActivity from that very intent must show the same Bitmap object,
        // which assertSame checks.
        val intent = shadowOf(woman).nextStartedActivity
        assertEquals(StitchedWomanActivity::class.java.name, intent.component!!.className)
        val stitched = Robolectric.buildActivity(StitchedWomanActivity::class.java, intent).setup().get()
        assertSame(captured, (stitched.findViewById<ImageView>(R.id.stitchedImage).drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun menStartOnTheirFirstImagesAndPage() {
        // OneActivity reuses Woman's view ids, so the same ids check the men's first images and
        // the paging of the men's head list.
        val men = Robolectric.buildActivity(OneActivity::class.java).setup().get()
        awaitImage(men.layer(R.id.imageViewWomanBody), R.drawable.bodymen1, BODY_Y)
        awaitImage(men.layer(R.id.imageViewWomanLegs), R.drawable.legsmen1, LEGS_Y)
        awaitImage(men.layer(R.id.imageViewWomanArms), R.drawable.armsmen1, ARMS_Y, ARMS_X)
        val head = men.layer(R.id.imageViewWomanHead)
        awaitImage(head, R.drawable.headmen1, HEAD_Y)
        men.press(R.id.nextWomanHead)
        awaitImage(head, R.drawable.headmen2, HEAD_Y)
    }
}
