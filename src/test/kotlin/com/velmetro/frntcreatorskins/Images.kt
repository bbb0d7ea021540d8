package com.velmetro.frntcreatorskins

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

// Where each part's shape stands in its picture, as fractions of the width and height.
const val HEAD_Y = 0.14f
const val BODY_Y = 0.42f
const val LEGS_Y = 0.78f
const val ARMS_Y = 0.3f
const val ARMS_X = 0.15f

/** True when [view] shows a picture with [res]'s colour at the fraction ([x], [y]) of it. */
fun shows(view: ImageView, res: Int, y: Float, x: Float = 0.5f): Boolean {
    val shown = (view.drawable as? BitmapDrawable)?.bitmap ?: return false
    val expected = BitmapFactory.decodeResource(view.resources, res)
    return shown.getPixel((x * shown.width).toInt(), (y * shown.height).toInt()) ==
        expected.getPixel((x * expected.width).toInt(), (y * expected.height).toInt())
}

/** Waits, for about 3 s at the most, until Glide has handed [view] the picture [res]. */
fun awaitImage(view: ImageView, res: Int, y: Float = 0.5f, x: Float = 0.5f) {
    repeat(300) {
        if (shows(view, res, y, x)) return
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    fail("${view.resources.getResourceEntryName(res)} is not shown")
}
