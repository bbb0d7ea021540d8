// Stand-in for the ads SDK's rewarded video ad (see ../Ads.kt): the app only holds one.
package com.google.android.gms.ads.reward

class RewardedVideoAd
