// Stand-in for Google Mobile Ads (play-services-ads): AdView (banner), under the shrunk name its callers use.
package b5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner view. Here it is a plain empty frame: this stand-in has no ad server, so every load
 * reports "no fill" to the listener on the main thread and the view stays empty.
 */
public class h_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;
    private b_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public f_2 getAdSize() {
        return adSize;
    }

    public void setAdListener(b_2 listener) {
        adListener = listener;
    }

    /** loadAd: the answer reaches the listener once the main looper runs. */
    public void c(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.e(com.google.android.gms.ads.LoadAdError.noFill());
                }
            }
        });
    }
}
