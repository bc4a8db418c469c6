// Stand-in for Google Mobile Ads (play-services-ads): MediationBannerAdapter, implemented by a mediation network's adapter.
package com.google.android.gms.ads.mediation;

/**
 * The adapter through which a third-party network serves banner ads. No adapter is registered
 * with this stand-in.
 */
public interface MediationBannerAdapter {
}
