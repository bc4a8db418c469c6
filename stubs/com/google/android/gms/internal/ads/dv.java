// Stand-in for Google Mobile Ads (play-services-ads): the binder stub of the delayed banner listener, under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local binder for {@link ev}; {@link #W7} turns a binder back into the listener.
 */
public abstract class dv extends Binder implements ev {
    public static final String DESCRIPTOR =
            "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener";

    protected dv() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * asInterface: the listener itself when the binder lives in this process, otherwise a proxy
     * over the binder.
     */
    public static ev W7(final IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ev) {
            return (ev) local;
        }
        return new ev() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
