/*
 * Defines a one-method callback that carries an encoded response back from the AIDL RPC service,
 * using the same Stub and Proxy binder plumbing as AidlRpc. The service holds a Proxy for the
 * caller's Stub and calls onComplete on it. The call is one-way, so the service does not wait for
 * the callback to run.
 */
package com.stripe.core.aidlrpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of an {@link AidlRpc} call, across processes: the service hands back the encoded
 * {@code RpcResponse} of a request (or of an update it pushes).
 */
public interface AidlRpcListener extends IInterface {
    void onComplete(byte[] completeBytes) throws RemoteException;

    /** Local side of the binder: the caller extends it and implements {@link #onComplete}. */
    abstract class Stub extends Binder implements AidlRpcListener {
        static final String DESCRIPTOR = "com.stripe.core.aidlrpc.AidlRpcListener";
        /**
         * This is the only transaction code; onTransact hands any other code to Binder.
         */
        static final int TRANSACTION_onComplete = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlRpcListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AidlRpcListener) {
                return (AidlRpcListener) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onComplete) {
                data.enforceInterface(DESCRIPTOR);
                // No reply is written, since a one-way call has no reply parcel for the sender to
                // read.
                onComplete(data.createByteArray());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements AidlRpcListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onComplete(byte[] completeBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(completeBytes);
                    // FLAG_ONEWAY lets transact return without waiting for onComplete to run,
                    // which is why no reply parcel is obtained and nothing is read back.
                    remote.transact(TRANSACTION_onComplete, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
