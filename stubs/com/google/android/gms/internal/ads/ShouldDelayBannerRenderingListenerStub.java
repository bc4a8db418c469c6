// Stand-in for Google Mobile Ads (play-services-ads): the binder stub of the delayed banner listener.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local binder for {@link IShouldDelayBannerRenderingListener}; {@link #asInterface} turns a
 * binder back into the listener.
 */
public abstract class ShouldDelayBannerRenderingListenerStub extends Binder
        implements IShouldDelayBannerRenderingListener {
    public static final String DESCRIPTOR =
            "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener";

    protected ShouldDelayBannerRenderingListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * The listener itself when the binder lives in this process, otherwise a proxy
     * over the binder.
     */
    public static IShouldDelayBannerRenderingListener asInterface(final IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IShouldDelayBannerRenderingListener) {
            return (IShouldDelayBannerRenderingListener) local;
        }
        return new IShouldDelayBannerRenderingListener() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
