// Stand-in for the play-services parcel helper that writes a typed value (1 + the value, or 0 for
// null) into a binder call (used by app.lifecycle.Dispatcher's checkLocationSettings call).
package location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWriter {
    private ParcelableWriter() {
    }

    public static void writeTyped(Parcel parcel, Object value) {
        if (value instanceof Parcelable) {
            parcel.writeInt(1);
            ((Parcelable) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
