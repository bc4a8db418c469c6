// Stand-in for Google Mobile Ads (play-services-ads): the binder interface of the delayed banner listener.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

/**
 * The delayed-banner-rendering listener as the SDK reaches it across a binder.
 */
public interface IShouldDelayBannerRenderingListener extends IInterface {
}
