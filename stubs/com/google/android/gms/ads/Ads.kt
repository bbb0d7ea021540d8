// Stand-in for Google's mobile ads SDK, which no registry here serves: only the members the app
// calls. There is no ad network behind it, so no ad ever loads and no listener is ever called.
package com.google.android.gms.ads

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.ads.reward.RewardedVideoAd

class AdRequest private constructor(val networkExtras: Map<Class<*>, Bundle>) {
    class Builder {
        private val extras = HashMap<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: Bundle): Builder {
            this.extras[adapterClass] = extras
            return this
        }

        fun build() = AdRequest(HashMap(extras))
    }
}

open class AdListener {
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
}

/** The banner: an empty view of the size the layout gives it. */
class AdView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    val isLoaded = false

    fun loadAd(request: AdRequest) {}

    fun show() {}
}

object MobileAds {
    /** Nothing to set up, so the listener is kept by nobody and never called. */
    fun initialize(context: Context, listener: () -> Unit) {}

    fun getRewardedVideoAdInstance(context: Context) = RewardedVideoAd()
}
