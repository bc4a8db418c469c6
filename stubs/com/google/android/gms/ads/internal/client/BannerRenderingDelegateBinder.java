// Stand-in for Google Mobile Ads (play-services-ads): the binder that carries a delayed banner listener.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.ShouldDelayBannerRenderingListenerStub;

/**
 * Wraps the app's delayed-banner-rendering listener (ads.BannerRenderingDelegate) in a binder,
 * so ad view options can carry it in a parcel. The listener is held as Object so that this
 * stand-in compiles whether or not that project file is in the build yet.
 */
public final class BannerRenderingDelegateBinder extends ShouldDelayBannerRenderingListenerStub {
    private final Object delegate;

    public BannerRenderingDelegateBinder(Object delegate) {
        this.delegate = delegate;
    }
}
