/*
 * Binder client for the install-referrer service named by the descriptor. getInstallReferrer
 * writes the argument Bundle into a request, sends transaction code 1 and reads back the reply
 * Bundle.
 */
package app.wire;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.binder.RemoteProxy;

public final class InstallReferrerProxy extends RemoteProxy implements ReferrerService {
    public InstallReferrerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 1);
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) {
        Parcel request = obtainRequest();
        ParcelCodec.writeParcelable(request, bundle);
        Parcel reply = transact(1, request);
        Bundle referrer = ParcelCodec.readParcelable(reply, Bundle.CREATOR);
        // Recycled only after the Bundle has been read from it.
        reply.recycle();
        return referrer;
    }
}
