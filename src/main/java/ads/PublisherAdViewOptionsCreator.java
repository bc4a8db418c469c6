/*
 * Decodes a PublisherAdViewOptions from a safe parcel. Field 1 is the manual impressions flag,
 * field 2 the app event listener binder and field 3 the delayed banner listener binder, the ids
 * writeToParcel uses. The public constructor then wraps the field 2 binder as an
 * IAppEventListener.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublisherAdViewOptionsCreator implements Parcelable.Creator<PublisherAdViewOptions> {
  @Override
  public final PublisherAdViewOptions createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean manualImpressionsEnabled = false;
    IBinder appEventListenerBinder = null;
    IBinder delayedBannerAdListenerBinder = null;
    // Fields may come in any order, and an absent one keeps its default of false or null.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        manualImpressionsEnabled = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId == 2) {
        appEventListenerBinder = SafeParcelReader.readIBinder(parcel, header);
      } else if (fieldId != 3) {
        // Any id other than 1, 2 or 3 is skipped, so newer parcels with extra fields still decode.
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        delayedBannerAdListenerBinder = SafeParcelReader.readIBinder(parcel, header);
      }
    }
    // Confirms that reading stopped exactly at the end position from the object header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new PublisherAdViewOptions(manualImpressionsEnabled, appEventListenerBinder, delayedBannerAdListenerBinder);
  }

  @Override
  public final PublisherAdViewOptions[] newArray(int size) {
    return new PublisherAdViewOptions[size];
  }
}
