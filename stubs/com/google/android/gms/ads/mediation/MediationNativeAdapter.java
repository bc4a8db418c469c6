// Stand-in for Google Mobile Ads (play-services-ads): MediationNativeAdapter, implemented by a mediation network's adapter.
package com.google.android.gms.ads.mediation;

/**
 * The adapter through which a third-party network serves native ads. No adapter is registered
 * with this stand-in.
 */
public interface MediationNativeAdapter {
}
