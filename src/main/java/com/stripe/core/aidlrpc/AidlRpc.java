/*
 * Defines the cross-process call interface for AIDL RPC along with its hand-written binder
 * plumbing. A client wraps the service's IBinder with Stub.asInterface. In the same process this
 * returns the service object itself; otherwise it returns a Proxy that packs each call into a
 * Parcel and sends it as a numbered transaction. On the service side, Stub.onTransact unpacks the
 * Parcel in the same field order and calls the implementation. Both sides must agree on the
 * descriptor string, the transaction numbers and the order of written fields.
 */
package com.stripe.core.aidlrpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of an AIDL RPC service: a request names its service and method and carries
 * the encoded request message; the answer comes back through the {@link AidlRpcListener}. A
 * service's update listener receives what the service pushes on its own.
 */
public interface AidlRpc extends IInterface {
    void makeRequest(String service, String method, byte[] request, AidlRpcListener listener) throws RemoteException;

    void setUpdateListener(String service, AidlRpcListener listener) throws RemoteException;

    /** Service side of the binder: the service extends it and implements both calls. */
    abstract class Stub extends Binder implements AidlRpc {
        static final String DESCRIPTOR = "com.stripe.core.aidlrpc.AidlRpc";
        /**
         * Transaction codes count up from FIRST_CALL_TRANSACTION. Proxy and onTransact must use
         * the same numbers, or a call reaches the wrong method.
         */
        static final int TRANSACTION_makeRequest = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setUpdateListener = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlRpc asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the service's own process, queryLocalInterface finds the Stub registered under
            // DESCRIPTOR, so calls run directly without parcels. Across processes it returns null,
            // and a Proxy is built instead.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AidlRpc) {
                return (AidlRpc) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_makeRequest: {
                    // Rejects a Parcel whose leading interface token is not DESCRIPTOR, which is
                    // the token the Proxy writes first.
                    data.enforceInterface(DESCRIPTOR);
                    String service = data.readString();
                    String method = data.readString();
                    byte[] request = data.createByteArray();
                    // The listener binder is wrapped back into an AidlRpcListener; a null binder
                    // yields a null listener.
                    makeRequest(service, method, request, AidlRpcListener.Stub.asInterface(data.readStrongBinder()));
                    // Marks the reply as successful, so the caller's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setUpdateListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String service = data.readString();
                    setUpdateListener(service, AidlRpcListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Any other code, including the system's own transactions, goes to Binder's
                    // default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements AidlRpc {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void makeRequest(String service, String method, byte[] request, AidlRpcListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(service);
                    data.writeString(method);
                    data.writeByteArray(request);
                    data.writeStrongBinder(listener == null ? null : listener.asBinder());
                    // Flags 0 make this a blocking two-way call. readException then rethrows any
                    // exception the service side wrote into the reply.
                    remote.transact(TRANSACTION_makeRequest, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setUpdateListener(String service, AidlRpcListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(service);
                    data.writeStrongBinder(listener == null ? null : listener.asBinder());
                    remote.transact(TRANSACTION_setUpdateListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
