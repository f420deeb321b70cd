/*
 * Binder client that packs a handle, a key, an id and an extra handle into a request parcel, sends
 * it to a remote interface and decodes the reply into a WrappedResult.
 */
package app.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import codec.ParcelCodec;
import unwrap.WrapperReader;
import wrapper.WrappedHandle;
import wrapper.WrappedResult;

public final class AltServiceProxy extends BaseProxy {
    public AltServiceProxy(IBinder remote, String iface, int transact) {
        super(remote, iface, transact);
    }

    /**
     * Field order must match what the remote side reads; the two methods differ only in
     * transaction code, 2 here and 3 below.
     */
    public final WrappedResult queryFirstWithExtra(WrappedHandle remote, String key, int id, WrappedHandle extra) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelCodec.writeInterface(request, remote);
        request.writeString(key);
        request.writeInt(id);
        ParcelCodec.writeInterface(request, extra);
        Parcel reply = transact(request, 2);
        return WrapperReader.read(reply);
    }

    public final WrappedResult queryPairWithExtra(WrappedHandle remote, String key, int id, WrappedHandle extra) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelCodec.writeInterface(request, remote);
        request.writeString(key);
        request.writeInt(id);
        ParcelCodec.writeInterface(request, extra);
        Parcel reply = transact(request, 3);
        return WrapperReader.read(reply);
    }
}
