// Stand-in for Google Mobile Ads (play-services-ads): nativead.NativeAd, under the shrunk name its callers use.
package l5;

import com.google.android.gms.ads.MediaContent;

import b5.o_2;

/**
 * A loaded native ad and its assets. The loads of this stand-in never fill, so no instance ever
 * exists; the getters return null for an asset the ad lacks.
 */
public abstract class b_2 {
    /** getAdvertiser. */
    public abstract String e();

    /** getBody. */
    public abstract String f();

    /** getCallToAction. */
    public abstract String g();

    /** getHeadline. */
    public abstract String i();

    /** getIcon. */
    public abstract o_2 j();

    /** getMediaContent. */
    public abstract MediaContent l();

    /** getPrice. */
    public abstract String n();

    /** getStarRating. */
    public abstract Double p();

    /** getStore. */
    public abstract String q();

    /** OnNativeAdLoadedListener: receives each native ad an AdLoader loads. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
