/*
 * Client contract for the Custom Tabs service. CustomTabsServiceProxy wraps a remote IBinder and
 * turns each call into a transaction. It writes the interface token and arguments into a pooled
 * Parcel, transacts with a numbered code (2 for warmup, 3 for newSession), rethrows any remote
 * exception, and reads a nonzero int as true.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import browser.CallbackWrapper;

public interface CustomTabsService extends IInterface {

    abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {
        public static final int DEFAULT_RESULT = 0;

        public static final class CustomTabsServiceProxy implements CustomTabsService {
            public final IBinder remote;

            public CustomTabsServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final boolean newSession(CallbackWrapper callbackWrapper) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback wrapper is written as a binder object, so the receiving process
                    // gets a live reference it can transact on instead of a copy.
                    data.writeStrongBinder(callbackWrapper);
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int fallback = CustomTabsServiceStub.DEFAULT_RESULT;
                    }
                    // readException rethrows an exception the service wrote into the reply; after
                    // it, the reply holds the result int, so 1 returns true and 0 returns false.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(0L);
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int fallback = CustomTabsServiceStub.DEFAULT_RESULT;
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }

    boolean newSession(CallbackWrapper callbackWrapper) throws RemoteException;

    boolean warmup() throws RemoteException;
}
