/*
 * Parcels a callback as a binder, so another process can call back into onReceived, which
 * subclasses override.
 */
package app.ipc;

import parcel.IndexedCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable class that encapsulates a callback binder for communication across processes.
 */
public class CallbackHolder implements Parcelable {

    /**
     * Does nothing by default.
     */
    public void onReceived(final int n, final Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The stub is created lazily under the lock, so concurrent or repeated writes all send the
        // same binder rather than separate stubs.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new CallbackStub(this);
            }

            dest.writeStrongBinder(
                    this.binder.asBinder());
        }
    }

    public Callback binder;

    public static final Creator<CallbackHolder> CREATOR = new IndexedCreator(28);
}
