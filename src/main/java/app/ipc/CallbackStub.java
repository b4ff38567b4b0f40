/*
 * Binder stub that receives incoming transactions and forwards transaction 1, an int with an
 * optional Bundle, to its owning CallbackHolder's onReceived.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackStub extends Binder implements Callback {

    /**
     * The holder that receives the transacted results.
     */
    public final CallbackHolder owner;

    public CallbackStub(final CallbackHolder owner) {
        super();

        this.owner = owner;

        // Registers itself under the descriptor so local queries for this interface find this
        // object.
        this.attachInterface(this, Callback.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException {

        final String desc = Callback.DESCRIPTOR;

        // Only user call codes must carry the interface token; system codes such as
        // INTERFACE_TRANSACTION skip the check.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(desc);
        }

        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(desc);
            return true;
        }

        if (code == 1) {
            final int n = data.readInt();
            // A leading int flag tells whether a Bundle follows; for example flag 0 delivers null
            // without reading further.
            final Bundle bundle = (0 == data.readInt() ? null : ((Bundle) Bundle.CREATOR.createFromParcel(data)));
            this.owner.onReceived(n, bundle);
            return true;
        }

        // Other codes go to the default Binder handling.
        return super.onTransact(code, data, reply, flags);
    }

    public static final int NO_TRANSACTION = 0;
}
