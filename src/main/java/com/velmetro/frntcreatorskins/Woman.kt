/*
 * Lets the user build a figure from five stacked image layers (background, body, legs, arms and
 * head) by paging each layer with prev/next buttons through fixed arrays of drawable ids, which
 * Glide loads into the matching ImageView. All ten button handlers move one shared position,
 * currentindex, so the image a button shows depends on where the other layers left it. Some
 * handlers stop at the ends of their array and others wrap to 0. The save button draws the
 * FrameLayout holding the layers into a bitmap, parks it in the companion field and starts
 * StitchedWomanActivity. onCreate also sets up a banner and an interstitial ad, which adInt shows
 * on some taps once one has loaded, and the personalized-ads flag is kept across recreation
 * through the saved-instance Bundle.
 */
package com.velmetro.frntcreatorskins

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.ads.consent.ConsentForm
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardedVideoAd

open class Woman : AppCompatActivity() {

    private var viewFlipper: ViewFlipper? = null
    /**
     * lateinit: assigned in initialiseAds and again further down onCreate. adInt reads it only
     * from click handlers, which cannot fire before onCreate returns, so it is always set by then.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    private var mRewardedVideoAd: RewardedVideoAd? = null


    //ads are personalized by default
    private var mShowPersonlAds = true
    //key that saved the state of the Advertisements
    private val SHOW_PERSONAL_ADS_KEY = "show.personal.ads.key"
    /**
     * Tag for the banner ad logs in loadAds.
     */
    val TAG = "MainActivity"

    /**
     * Bound in onCreate before any banner load; loadAds replaces its listener.
     */
    lateinit var mAdView: AdView

    var display: ImageView? = null


    companion object {
        /**
         * Holds the last capture made by the save button. It sits in the companion so it outlives
         * this activity instance and is reachable as Woman.bitmap. Because it is lateinit, reading
         * it before the first save throws UninitializedPropertyAccessException.
         */
        lateinit var bitmap: Bitmap
    }

    private lateinit var imageViewWomanHead: ImageView
    private lateinit var imageViewWomanLegs: ImageView
    private lateinit var imageViewWomanBody: ImageView
    private lateinit var imageViewWomanBackground: ImageView
    private lateinit var imageViewWomanArms: ImageView

    /**
     * Drawable ids in the order the background button pages through them: 19 entries, positions 0
     * to 18.
     */
    var Womanbackground = intArrayOf(
        R.drawable.background1,
        R.drawable.background2,
        R.drawable.background3,
        R.drawable.background4,
        R.drawable.background5,
        R.drawable.background6,
        R.drawable.background7,
        R.drawable.background8,
        R.drawable.background9,
        R.drawable.background10,
        R.drawable.background11,
        R.drawable.background12,
        R.drawable.background13,
        R.drawable.background14,
        R.drawable.background15,
        R.drawable.background16,
        R.drawable.background17,
        R.drawable.background18,
        R.drawable.background19
    )


    /**
     * 38 entries, positions 0 to 37. headwoman1 to headwoman37 sit at their number minus 1, and
     * position 37 holds headwoman39.
     */
    var womanhead = intArrayOf(
        R.drawable.headwoman1,
        R.drawable.headwoman2,
        R.drawable.headwoman3,
        R.drawable.headwoman4,
        R.drawable.headwoman5,
        R.drawable.headwoman6,
        R.drawable.headwoman7,
        R.drawable.headwoman8,
        R.drawable.headwoman9,
        R.drawable.headwoman10,
        R.drawable.headwoman11,
        R.drawable.headwoman12,
        R.drawable.headwoman13,
        R.drawable.headwoman14,
        R.drawable.headwoman15,
        R.drawable.headwoman16,
        R.drawable.headwoman17,
        R.drawable.headwoman18,
        R.drawable.headwoman19,
        R.drawable.headwoman20,
        R.drawable.headwoman21,
        R.drawable.headwoman22,
        R.drawable.headwoman23,
        R.drawable.headwoman24,
        R.drawable.headwoman25,
        R.drawable.headwoman26,
        R.drawable.headwoman27,
        R.drawable.headwoman28,
        R.drawable.headwoman29,
        R.drawable.headwoman30,
        R.drawable.headwoman31,
        R.drawable.headwoman32,
        R.drawable.headwoman33,
        R.drawable.headwoman34,
        R.drawable.headwoman35,
        R.drawable.headwoman36,
        R.drawable.headwoman37,
        R.drawable.headwoman39
    )

    /**
     * 34 entries, positions 0 to 33, with legswomanN at position N - 1.
     */
    var womanlegs = intArrayOf(
        R.drawable.legswoman1,
        R.drawable.legswoman2,
        R.drawable.legswoman3,
        R.drawable.legswoman4,
        R.drawable.legswoman5,
        R.drawable.legswoman6,
        R.drawable.legswoman7,
        R.drawable.legswoman8,
        R.drawable.legswoman9,
        R.drawable.legswoman10,
        R.drawable.legswoman11,
        R.drawable.legswoman12,
        R.drawable.legswoman13,
        R.drawable.legswoman14,
        R.drawable.legswoman15,
        R.drawable.legswoman16,
        R.drawable.legswoman17,
        R.drawable.legswoman18,
        R.drawable.legswoman19,
        R.drawable.legswoman20,
        R.drawable.legswoman21,
        R.drawable.legswoman22,
        R.drawable.legswoman23,
        R.drawable.legswoman24,
        R.drawable.legswoman25,
        R.drawable.legswoman26,
        R.drawable.legswoman27,
        R.drawable.legswoman28,
        R.drawable.legswoman29,
        R.drawable.legswoman30,
        R.drawable.legswoman31,
        R.drawable.legswoman32,
        R.drawable.legswoman33,
        R.drawable.legswoman34
    )

    /**
     * 30 entries. bodywoman1 to 17 sit at positions 0 to 16, and bodywoman19 to 31 sit at
     * positions 17 to 29.
     */
    var womanbody = intArrayOf(
        R.drawable.bodywoman1,
        R.drawable.bodywoman2,
        R.drawable.bodywoman3,
        R.drawable.bodywoman4,
        R.drawable.bodywoman5,
        R.drawable.bodywoman6,
        R.drawable.bodywoman7,
        R.drawable.bodywoman8,
        R.drawable.bodywoman9,
        R.drawable.bodywoman10,
        R.drawable.bodywoman11,
        R.drawable.bodywoman12,
        R.drawable.bodywoman13,
        R.drawable.bodywoman14,
        R.drawable.bodywoman15,
        R.drawable.bodywoman16,
        R.drawable.bodywoman17,
        R.drawable.bodywoman19,
        R.drawable.bodywoman20,
        R.drawable.bodywoman21,
        R.drawable.bodywoman22,
        R.drawable.bodywoman23,
        R.drawable.bodywoman24,
        R.drawable.bodywoman25,
        R.drawable.bodywoman26,
        R.drawable.bodywoman27,
        R.drawable.bodywoman28,
        R.drawable.bodywoman29,
        R.drawable.bodywoman30,
        R.drawable.bodywoman31

    )

    /**
     * Same layout as womanbody: 30 entries, with armswoman19 at position 17 and armswoman31 at
     * position 29.
     */
    var womanarms = intArrayOf(
        R.drawable.armswoman1,
        R.drawable.armswoman2,
        R.drawable.armswoman3,
        R.drawable.armswoman4,
        R.drawable.armswoman5,
        R.drawable.armswoman6,
        R.drawable.armswoman7,
        R.drawable.armswoman8,
        R.drawable.armswoman9,
        R.drawable.armswoman10,
        R.drawable.armswoman11,
        R.drawable.armswoman12,
        R.drawable.armswoman13,
        R.drawable.armswoman14,
        R.drawable.armswoman15,
        R.drawable.armswoman16,
        R.drawable.armswoman17,
        R.drawable.armswoman19,
        R.drawable.armswoman20,
        R.drawable.armswoman21,
        R.drawable.armswoman22,
        R.drawable.armswoman23,
        R.drawable.armswoman24,
        R.drawable.armswoman25,
        R.drawable.armswoman26,
        R.drawable.armswoman27,
        R.drawable.armswoman28,
        R.drawable.armswoman29,
        R.drawable.armswoman30,
        R.drawable.armswoman31
    )

    var btnsave: Button? = null
    var flip: ViewFlipper? = null
    var btn: Button? = null
    /**
     * A single index shared by every picker. Each handler checks it only against its own array
     * before using it (38 heads, 34 legs, 30 bodies, 30 arms, 19 backgrounds); from past the end
     * of its array, a back button steps to that array's last image.
     */
    var currentindex: Int = 0
    private var index: Int = 0


    private var consentForm: ConsentForm? = null

    /**
     * Binds each layer's ImageView and buttons, wires the save button, restores the ad flag and
     * then sets up the ads. Listeners only run after this method returns, so every lateinit view
     * and the interstitial are assigned before any tap reaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_woman)
        // Shows the interstitial only once it has loaded; otherwise it just logs, so the tap goes
        // on without waiting. Callers run it before their own step, so the layer changes behind
        // the ad.
        val adInt: () -> Unit = {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
            }
        }
        imageViewWomanHead = findViewById(R.id.imageViewWomanHead);
        val prevWomanHead = findViewById<Button>(R.id.prevWomanHead)
        prevWomanHead.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Steps back to index 0 at the most.
                if (currentindex - 1 >= 0) {
                    // currentindex never goes above 37, the heads' last position, so here minOf
                    // never clamps and this is plain currentindex - 1. From 5 it gives 4.
                    currentindex = minOf(currentindex, womanhead.size) - 1
                    // dontAnimate turns off Glide's image animation for this load; the next
                    // button's load keeps Glide's default.
                    Glide.with(this@Woman)
                        .load(womanhead[currentindex])
                        .dontAnimate()
                        .into(imageViewWomanHead)
                }
            }
        })

        val nextWomanHead = findViewById<Button>(R.id.nextWomanHead)
        nextWomanHead.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Stops at the last head instead of wrapping, so at 37 the tap does nothing. From
                // 20, left there by another layer, it shows position 21.
                if (currentindex + 1 < womanhead.size) {
                    currentindex++
                    Glide.with(this@Woman)
                        .load(womanhead[currentindex])
                        .into(imageViewWomanHead)
                }
            }
        })

        imageViewWomanBody = findViewById(R.id.imageViewWomanBody);
        val prevWomanBody = findViewById<Button>(R.id.prevWomanBody)
        prevWomanBody.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Runs on every tap, even when the bounds check below lets nothing change.
                adInt()
                if (currentindex - 1 >= 0) {
                    // Another layer may have left currentindex past the body array's end, so minOf
                    // clamps it first. From 37: minOf(37, 30) - 1 = 29, the last body. From 10 it
                    // gives 9.
                    currentindex = minOf(currentindex, womanbody.size) - 1
                    Glide.with(this@Woman)
                        .load(womanbody[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanBody)
                }
            }
        })
        val nextWomanBody = findViewById<Button>(R.id.nextWomanBody)
        nextWomanBody.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Stops at position 29 with no wrap. If the heads left a higher index, say 35,
                // then 36 < 30 fails and the tap does nothing, so the body stays as it was.
                if (currentindex + 1 < womanbody.size) {
                    currentindex++
                    Glide.with(this@Woman)
                        .load(womanbody[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanBody)
                }
            }
        })

        imageViewWomanLegs = findViewById(R.id.imageViewWomanLegs);
        val prevWomanLegs = findViewById<Button>(R.id.prevWomanLegs)
        prevWomanLegs.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                adInt()
                // Uses > 0, not >= 0. At 1 the else branch sets 0, the same image a step back
                // would give. At 0 it reloads legs[0] instead of doing nothing as the head and
                // body buttons do.
                if (currentindex - 1 > 0) {
                    // From 37: minOf(37, 34) - 1 = 33, the last legs image.
                    currentindex = minOf(currentindex, womanlegs.size) - 1
                    Glide.with(this@Woman)
                        .load(womanlegs[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanLegs)
                } else {
                    currentindex = 0
                    Glide.with(this@Woman)
                        .load(womanlegs[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanLegs)
                }
            }
        })

        val nextWomanLegs = findViewById<Button>(R.id.nextWomanLegs)
        nextWomanLegs.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Wraps to position 0 from 33, or from any higher value left by the heads, such as
                // 35.
                if (currentindex + 1 < womanlegs.size) {
                    currentindex++
                    Glide.with(this@Woman)
                        .load(womanlegs[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanLegs)
                } else {
                    currentindex = 0
                    Glide.with(this@Woman)
                        .load(womanlegs[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanLegs)
                }
            }
        })
        imageViewWomanBackground = findViewById(R.id.imageViewWomanBackground);
        val prevWomanBackground = findViewById<Button>(R.id.prevWomanBackground)
        prevWomanBackground.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // This handler steps forward, the same way the legs and arms next buttons do. It
                // wraps to 0 after position 18, and a value above 18 left by another layer also
                // goes to 0.
                if (currentindex + 1 < Womanbackground.size) {
                    currentindex++
                    Glide.with(this@Woman)
                        .load(Womanbackground[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanBackground)
                } else {
                    currentindex = 0
                    Glide.with(this@Woman)
                        .load(Womanbackground[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanBackground)
                }
            }
        })


        imageViewWomanArms = findViewById(R.id.imageViewWomanArms);
        val prevWomanArms = findViewById<Button>(R.id.prevWomanArms)
        // Steps back like prevWomanLegs: at index 1 or below, it shows index 0.
        prevWomanArms.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (currentindex - 1 > 0) {
                    // From 37: minOf(37, 30) - 1 = 29, the last arms image. From 2 it gives 1.
                    currentindex = minOf(currentindex, womanarms.size) - 1
                    Glide.with(this@Woman)
                        .load(womanarms[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanArms)
                } else {
                    currentindex = 0
                    Glide.with(this@Woman)
                        .load(womanarms[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanArms)
                }
            }
        })


        val nextWomanArms = findViewById<Button>(R.id.nextWomanArms)
        nextWomanArms.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Wraps to 0 once the next step would pass position 29. This also happens when
                // currentindex came from a longer array, for example 31 from the heads.
                if (currentindex + 1 < womanarms.size) {
                    currentindex++
                    Glide.with(this@Woman)
                        .load(womanarms[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanArms)
                } else {
                    currentindex = 0
                    Glide.with(this@Woman)
                        .load(womanarms[currentindex])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewWomanArms)
                }
            }
        })

        val stitchAction: () -> Unit = {
            val stitch = findViewById<FrameLayout>(R.id.stitchViewW)
            bitmap = viewToBitmap(stitch)
            startActivity(Intent(this, StitchedWomanActivity::class.java))
        }
        val btnSave = findViewById<Button>(R.id.btn_downloadW)
        btnSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Shows the interstitial, if loaded, before capturing. The capture and the new
                // activity start in the same tap either way.
                adInt()
                // viewToBitmap draws the FrameLayout as it is at this moment. A layer whose Glide
                // load has not finished is captured without its new image.
                val stitch = findViewById<FrameLayout>(R.id.stitchViewW)
                // A capture of several megabytes (see viewToBitmap) is handed on through the
                // companion field rather than as an Intent extra.
                bitmap = viewToBitmap(stitch)
                startActivity(Intent(this@Woman, StitchedWomanActivity::class.java))
            }
        })

        val hide: () -> Unit = {
            val decorView = window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
            decorView.systemUiVisibility = uiOptions
        }

        //Restore the state of the advertisements
        if (savedInstanceState != null) {
            // getBoolean returns false when the key is absent. onSaveInstanceState always writes
            // the key, so a recreated activity gets back the value it last had.
            mShowPersonlAds = savedInstanceState.getBoolean(SHOW_PERSONAL_ADS_KEY)
        }

        // Must be bound before any banner load; initialiseAds, called next, does not touch it.
        mAdView = findViewById(R.id.adView)
        //calls the initialising method
        initialiseAds()

        //initialise the Admob App
        MobileAds.initialize(this) {}
        // Reassigns the field. From here on adInt shows this instance, and its close is handled by
        // the listener set below rather than the one from initialiseAds.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit)
        // Starts loading at once, so an ad can be ready by the first tap that calls adInt; until
        // then adInt only logs.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Loads the next ad as soon as one is dismissed, so the following adInt call can
                // show it. This request is plain, whatever mShowPersonlAds holds.
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }


        mAdView = findViewById(R.id.adView)
        // The banner's first load, also with a plain request.
        mAdView.loadAd(AdRequest.Builder().build())



    }


    /**
     * Stores the flag first, because requestNewInterstitial at the end reads mShowPersonlAds
     * rather than the parameter. It then builds one request and gives the banner a listener that
     * reloads with that same request after the ad closes or fails. Finally it loads the banner and
     * requests a new interstitial.
     */
    private fun loadAds(show_personl_ads: Boolean) {

        mShowPersonlAds = show_personl_ads
        // false adds the npa extras bundle for the AdMob adapter; true uses a plain request.
        val adRequest: AdRequest = if (!show_personl_ads) {
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, getNonPersonalizedAdsBundle()).build()
        } else {
            AdRequest.Builder().build()
        }

        mAdView.adListener = object : AdListener() {
            override fun onAdClosed() {
                //when Ad is closed
                mAdView.loadAd(adRequest)
                Log.d(TAG, "onAdClosed Banner Ad")
            }
            override fun onAdFailedToLoad(errorCode:Int){
                super.onAdFailedToLoad(errorCode)
                //when Ad fails to load
                mAdView.loadAd(adRequest)
                Log.d(TAG, "onAdFailedToLoad Banner Ad")
            }
        }

        //load the Ad
        mAdView.loadAd(adRequest)
        requestNewInterstitial()

    }


    /**
     * Creates an interstitial with the ad unit id from string resources, plus a listener that asks
     * for a new ad through requestNewInterstitial after each close. It also fetches the rewarded
     * video instance and loads nothing itself.
     */
    private fun initialiseAds() {
        this.mInterstitialAd = InterstitialAd(this)
        //ads ID stored in the string.xml
        this.mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit)
        this.mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                requestNewInterstitial()
            }
        }
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
    }

    private fun getNonPersonalizedAdsBundle(): Bundle {
        val extra = Bundle()
        // The AdMob adapter reads an npa extra of "1" as a request for non-personalized ads.
        extra.putString("npa", "1")
        return extra
    }

    private fun requestNewInterstitial() {
        // Plain when mShowPersonlAds is true, with the npa extras when it is false.
        val adRequest: AdRequest = if (mShowPersonlAds) {
            AdRequest.Builder().build()
        } else {
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, getNonPersonalizedAdsBundle())
                .build()

        }

        // Loads into whichever interstitial the field holds at call time.
        mInterstitialAd.loadAd(adRequest)
    }

    /**
     * Stores the flag, which onCreate reads back when the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SHOW_PERSONAL_ADS_KEY, mShowPersonlAds)
    }

    /**
     * Uses the view's current laid-out size. createBitmap throws IllegalArgumentException if the
     * width or height is 0, as before layout. ARGB_8888 costs 4 bytes per pixel, so a 1080 x 1920
     * view takes about 8.3 MB.
     */
    fun viewToBitmap(v: View): Bitmap {
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888);
        val c = Canvas(b);
        // draw renders the view and its children into the canvas, which writes into b, so the
        // returned bitmap holds those pixels.
        v.draw(c)
        return b
    }


}
