/*
 * Deprecated final subclass that passes major, minor and micro straight to VersionInfo.
 */
package mediation;

import com.google.android.gms.ads.VersionInfo;

@Deprecated
public final class SdkVersion extends VersionInfo {

    public SdkVersion(int major, int minor, int micro) {
        super(major, minor, micro);
    }
}
