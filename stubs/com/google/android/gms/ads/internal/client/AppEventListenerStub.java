// Stand-in for Google Mobile Ads (play-services-ads): the binder stub of the app event listener.
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local binder for {@link IAppEventListener}; {@link #asInterface} turns a binder back into the
 * listener.
 */
public abstract class AppEventListenerStub extends Binder implements IAppEventListener {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";

    protected AppEventListenerStub() {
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
    public static IAppEventListener asInterface(final IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IAppEventListener) {
            return (IAppEventListener) local;
        }
        return new IAppEventListener() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
