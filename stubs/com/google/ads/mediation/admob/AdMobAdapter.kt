// Stand-in for the ads SDK's AdMob adapter: the app only names its class as a key of request extras.
package com.google.ads.mediation.admob

class AdMobAdapter
