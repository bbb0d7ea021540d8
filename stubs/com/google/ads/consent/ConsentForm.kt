// Stand-in for Google's consent library, which no registry here serves: the app only declares one.
package com.google.ads.consent

class ConsentForm
