package com.velmetro.frntcreatorskins

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start, not a test: does the launcher's part under Robolectric. It starts the app's launcher
 * activity, lets the splash time pass, starts the screen that the splash opens and writes a PNG of
 * it to target/launcher.png. Run it with `mvn -q test -Dtest=LauncherExample`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherExample {
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val splash = start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val screen = start(shadowOf(splash).nextStartedActivity)

        val view = screen.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        val file = File("target/launcher.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${screen.javaClass.simpleName} is shown; its picture: ${file.absolutePath}")
    }
}
