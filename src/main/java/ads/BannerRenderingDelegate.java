/*
 * Lets a caller decide, given the Runnable that renders a banner, whether that rendering is
 * delayed.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;

public interface BannerRenderingDelegate {
  @KeepName
  boolean shouldDelayBannerRendering(@NonNull Runnable doRender);
}
