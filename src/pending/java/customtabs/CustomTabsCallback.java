/*
 * Binder-side receiver for Custom Tabs callback transactions. CustomTabsCallbackStub.onTransact
 * unmarshals each numbered call from the incoming Parcel and casts itself to CallbackWrapper. When
 * that wrapper has a callback set, it posts a browser task to the wrapper's handler, so the
 * callback runs on the handler's thread rather than the binder thread. Each handled call then
 * writes a success reply, and unknown codes fall through to Binder.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import browser.CallbackWrapper;
import browser.ExtraCallbackTask;
import browser.MessageChannelReadyTask;
import browser.NavigationEventTask;
import browser.PostMessageTask;
import browser.RelationshipValidationTask;

public interface CustomTabsCallback extends IInterface {

    abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {

        public CustomTabsCallbackStub() {
            // Registering the descriptor lets queryLocalInterface return this object directly when
            // the caller is in the same process.
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override // IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // Binder
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // Stays null for any call whose Bundle-present flag is zero, so the posted tasks may
            // receive a null Bundle.
            Bundle bundle = null;
            if (code != INTERFACE_TRANSACTION) {
                String descriptor = "android.support.customtabs.ICustomTabsCallback";
                switch (code) {
                    case 2: {
                        // enforceInterface throws SecurityException when the sender's interface
                        // token differs from the descriptor; reads must then follow the sender's
                        // write order: event int, then a flag int, then the Bundle only if the
                        // flag is nonzero.
                        parcel.enforceInterface(descriptor);
                        int navigationEvent = parcel.readInt();
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        // The cast assumes the concrete stub is a CallbackWrapper; any other
                        // subclass would fail here with ClassCastException.
                        CallbackWrapper callbackWrapper = (CallbackWrapper) this;
                        // With no callback set the event is dropped, but the reply below is still
                        // written, so the caller sees success.
                        if (callbackWrapper.callback != null) {
                            callbackWrapper.handler.post(new NavigationEventTask(callbackWrapper, navigationEvent, bundle));
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 3: {
                        parcel.enforceInterface(descriptor);
                        String callbackName = parcel.readString();
                        // Same flag-then-Bundle layout as code 2, after the callback name string.
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        CallbackWrapper callbackWrapper = (CallbackWrapper) this;
                        if (callbackWrapper.callback != null) {
                            callbackWrapper.handler.post(new ExtraCallbackTask(callbackWrapper, callbackName, bundle));
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 4: {
                        parcel.enforceInterface(descriptor);
                        // Code 4 carries only the optional Bundle.
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        CallbackWrapper callbackWrapper = (CallbackWrapper) this;
                        if (callbackWrapper.callback != null) {
                            callbackWrapper.handler.post(new MessageChannelReadyTask(callbackWrapper, bundle));
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 5: {
                        parcel.enforceInterface(descriptor);
                        String message = parcel.readString();
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        CallbackWrapper callbackWrapper = (CallbackWrapper) this;
                        if (callbackWrapper.callback != null) {
                            callbackWrapper.handler.post(new PostMessageTask(callbackWrapper, message, bundle));
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 6: {
                        parcel.enforceInterface(descriptor);
                        int relation = parcel.readInt();
                        // Each nullable value is preceded by its own flag int: a flag of 1
                        // followed by a parcelled Uri yields that Uri, while a flag of 0 yields
                        // null and nothing more is read for it.
                        Uri uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                        // The boolean travels as an int: 1 becomes true, 0 becomes false.
                        boolean result = parcel.readInt() != 0;
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        CallbackWrapper callbackWrapper = (CallbackWrapper) this;
                        if (callbackWrapper.callback != null) {
                            callbackWrapper.handler.post(new RelationshipValidationTask(callbackWrapper, relation, uri, result, bundle));
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 7: {
                        parcel.enforceInterface(descriptor);
                        // The string is read and discarded only to advance the parcel to the
                        // Bundle flag that follows it.
                        parcel.readString();
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        // The call is not handled; always replies with false.
                        reply.writeNoException();
                        reply.writeInt(0);
                        return true;
                    }
                    default:
                        // Unknown codes go to Binder, which handles its own reserved transactions
                        // and otherwise returns false.
                        return super.onTransact(code, parcel, reply, flags);
                }
            } else {
                // INTERFACE_TRANSACTION asks for the descriptor, so it is written back as the
                // reply.
                reply.writeString("android.support.customtabs.ICustomTabsCallback");
                return true;
            }
        }
    }
}
