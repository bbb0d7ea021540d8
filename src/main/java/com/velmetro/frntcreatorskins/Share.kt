package com.velmetro.frntcreatorskins

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class Share : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the activity_stitched layout and adds no behaviour of its own.
        setContentView(R.layout.activity_stitched)
    }
}
