/*
 * Binder client sending a handle, a key and an id, plus an extra handle for queryPair, to a remote
 * interface and decoding each reply through WrapperReader.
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

public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String iface, int transact) {
        super(remote, iface, transact);
    }

    /**
     * Writes the fields in the order the remote side reads them and sends transaction code 2.
     */
    public final WrappedResult queryFirst(WrappedHandle remote, String key, int id) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelCodec.writeInterface(request, remote);
        request.writeString(key);
        request.writeInt(id);
        Parcel reply = transact(request, 2);
        return WrapperReader.read(reply);
    }

    /**
     * Same layout with the extra handle appended, sent as code 8.
     */
    public final WrappedResult queryPair(WrappedHandle remote, String key, int id, WrappedHandle extra) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelCodec.writeInterface(request, remote);
        request.writeString(key);
        request.writeInt(id);
        ParcelCodec.writeInterface(request, extra);
        Parcel reply = transact(request, 8);
        return WrapperReader.read(reply);
    }

    /**
     * Same fields as queryFirst, but code 4 selects a different remote operation.
     */
    public final WrappedResult queryCount(WrappedHandle remote, String key, int id) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelCodec.writeInterface(request, remote);
        request.writeString(key);
        request.writeInt(id);
        Parcel reply = transact(request, 4);
        return WrapperReader.read(reply);
    }
}
