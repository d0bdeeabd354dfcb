// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable form: only the members this app calls; no ad ever fills.
package com.google.android.gms.ads.initialization;

/** The outcome of MobileAds.initialize. The app reads nothing from it. */
public interface InitializationStatus {}
