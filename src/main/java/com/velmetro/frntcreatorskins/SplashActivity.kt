package com.velmetro.frntcreatorskins

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import java.util.Timer
import java.util.TimerTask

class SplashActivity : AppCompatActivity() {
    private var progressBar: ProgressBar? = null
    private var timer: Timer? = null
    private var i = 0
    // Splash screen timer
    private val SPLASH_TIME_OUT: Long = 2000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.splash)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar!!.setProgress(0)
        timer = Timer()
        // Ticks every 45 ms with no initial delay, so 100 ticks take about 4.5 s; then the timer
        // cancels itself and opens MainActivity, unless the Handler below has stopped it first.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                if (i < 100) {
                    progressBar!!.setProgress(i)
                    i++
                } else {
                    timer!!.cancel()
                    Intent(this@SplashActivity, MainActivity::class.java). also {
                        startActivity(it)
                        finish()
                    }
                }
            }
        }, 0, 45)

        // After SPLASH_TIME_OUT (2000 ms) it stops the timer, opens MainActivity and finishes,
        // whatever the bar shows.
        Handler().postDelayed(Runnable {
            timer!!.cancel()
            // This method will be executed once the timer is over
            // Start your app main activity
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            // close this activity
            finish()
        }, SPLASH_TIME_OUT)

    }

}
