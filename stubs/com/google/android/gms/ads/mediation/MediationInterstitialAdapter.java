// Stand-in for Google Mobile Ads (play-services-ads): MediationInterstitialAdapter, implemented by a mediation network's adapter.
package com.google.android.gms.ads.mediation;

/**
 * The adapter through which a third-party network serves interstitial ads. No adapter is registered
 * with this stand-in.
 */
public interface MediationInterstitialAdapter {
}
