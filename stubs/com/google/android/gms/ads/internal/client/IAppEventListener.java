// Stand-in for Google Mobile Ads (play-services-ads): the binder interface of the app event listener.
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

/**
 * The app event listener as the SDK reaches it across a binder.
 */
public interface IAppEventListener extends IInterface {
}
