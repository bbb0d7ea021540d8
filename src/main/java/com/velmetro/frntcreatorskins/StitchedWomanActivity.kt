package com.velmetro.frntcreatorskins

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class StitchedWomanActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the picture that Woman's save button captured into Woman.bitmap.
        setContentView(R.layout.activity_stitched)
        findViewById<ImageView>(R.id.stitchedImage).setImageBitmap(Woman.bitmap)
    }
}
