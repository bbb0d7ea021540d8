package com.velmetro.frntcreatorskins

import android.os.Bundle
import android.widget.ImageView

/**
 * The men's part picker: Woman's screen and buttons over the men's images. The backgrounds are
 * shared.
 */
class OneActivity : Woman() {
    init {
        womanhead = intArrayOf(R.drawable.headmen1, R.drawable.headmen2, R.drawable.headmen3)
        womanbody = intArrayOf(R.drawable.bodymen1, R.drawable.bodymen2, R.drawable.bodymen3)
        womanlegs = intArrayOf(R.drawable.legsmen1, R.drawable.legsmen2, R.drawable.legsmen3)
        womanarms = intArrayOf(R.drawable.armsmen1, R.drawable.armsmen2, R.drawable.armsmen3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout starts each layer on the women's first image.
        findViewById<ImageView>(R.id.imageViewWomanHead).setImageResource(womanhead[0])
        findViewById<ImageView>(R.id.imageViewWomanBody).setImageResource(womanbody[0])
        findViewById<ImageView>(R.id.imageViewWomanLegs).setImageResource(womanlegs[0])
        findViewById<ImageView>(R.id.imageViewWomanArms).setImageResource(womanarms[0])
    }
}
