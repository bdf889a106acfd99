package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls a remote binder interface: requests carry its token, replies are checked for an exception. */
public class RemoteProxy {
    public final IBinder remote;
    public final String descriptor;

    /** The int is part of the generated callers' signature; every value calls the same way. */
    public RemoteProxy(IBinder remote, String descriptor, int variant) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /** Sends the request (recycling it) and answers the reply, past its exception header. */
    public Parcel transact(int code, Parcel request) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } finally {
            request.recycle();
        }
        return reply;
    }
}
