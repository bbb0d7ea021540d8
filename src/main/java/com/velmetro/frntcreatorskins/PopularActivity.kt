/*
 * Shows three drawable images one at a time, stepped through with previous and next buttons. Both
 * click handlers share currentindex and check it against the bounds of PopularImages before Glide
 * loads the chosen drawable into the image view.
 */
package com.velmetro.frntcreatorskins

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.ads.consent.ConsentForm
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.reward.RewardedVideoAd

class PopularActivity : AppCompatActivity() {
    private var index: Int = 0
    /**
     * Position in PopularImages of the shown image. It starts at 0, only the click handlers change
     * it, and it stays between 0 and size - 1.
     */
    var currentindex: Int = 0
    private lateinit var popularImageView: ImageView
    var PopularImages = intArrayOf(R.drawable.populartop1, R.drawable.populartop2, R.drawable.populartop3)
    lateinit var mAdView: AdView
    private var mRewardedVideoAd: RewardedVideoAd? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var mShowPersonlAds: Boolean = true
    private val SHOW_PERSONAL_ADS_KEY = "show.personal.ads.key"
    val TAG = "MainActivity"
    private lateinit var consentForm: ConsentForm
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popular)
        popularImageView=findViewById(R.id.popularImages)
        val previous= findViewById<Button>(R.id.prevPopular)
        val next=findViewById<Button>(R.id.nextPopular)
        previous.setOnClickListener {
            // At index 0 a press does nothing, so the index never goes negative. From 2, a press
            // moves it to 1 and loads that image.
            if (currentindex -1>=0){
                currentindex-=1
                Glide.with(this).load(PopularImages[currentindex]).diskCacheStrategy(DiskCacheStrategy.ALL).into(popularImageView)
            }
        }
        next.setOnClickListener {
            // With three images the last valid index is 2, so a press at 2 is ignored instead of
            // reading past the array.
            if (currentindex +1<PopularImages.size){
                currentindex+=1
                Glide.with(this).load(PopularImages[currentindex]).diskCacheStrategy(DiskCacheStrategy.ALL).into(popularImageView)
            }
        }
    }
}
