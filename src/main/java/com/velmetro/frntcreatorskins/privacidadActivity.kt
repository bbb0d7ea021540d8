/*
 * Shows the activity_privacidad layout and gives its text view a ScrollingMovementMethod, so text
 * longer than the view can be scrolled.
 */
package com.velmetro.frntcreatorskins

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class privacidadActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacidad)
        findViewById<TextView>(R.id.privacidadText).movementMethod = ScrollingMovementMethod()
    }
}
