// Stand-in for Google Mobile Ads (play-services-ads): the binder stub of the app event listener, under the shrunk name its callers use.
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local binder for {@link e1_2}; {@link #W7} turns a binder back into the listener.
 */
public abstract class d1_2 extends Binder implements e1_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";

    protected d1_2() {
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
    public static e1_2 W7(final IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof e1_2) {
            return (e1_2) local;
        }
        return new e1_2() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
