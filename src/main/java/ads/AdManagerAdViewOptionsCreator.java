/*
 * Rebuilds an AdManagerAdViewOptions from a safe parcel, reading field 1 as the manual impressions
 * flag and field 2 as the listener binder, the same ids that writeToParcel writes.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdManagerAdViewOptionsCreator implements Parcelable.Creator<AdManagerAdViewOptions> {
  @Override
  public final AdManagerAdViewOptions createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean manualImpressionsEnabled = false;
    IBinder delayedBannerAdListenerBinder = null;
    // Fields may arrive in any order, and an absent field keeps its default of false or null.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        manualImpressionsEnabled = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId != 2) {
        // Unknown ids are skipped, so parcels carrying extra fields still decode.
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        delayedBannerAdListenerBinder = SafeParcelReader.readIBinder(parcel, header);
      }
    }
    // Confirms that reading stopped exactly at the end position taken from the object header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AdManagerAdViewOptions(manualImpressionsEnabled, delayedBannerAdListenerBinder);
  }

  @Override
  public final AdManagerAdViewOptions[] newArray(int size) {
    return new AdManagerAdViewOptions[size];
  }
}
