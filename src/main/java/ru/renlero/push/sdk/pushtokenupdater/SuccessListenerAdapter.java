/*
 * Bridges a Play services task success callback to a Kotlin Function1 by passing each onSuccess
 * result, with the stored function, to a static FirebasePushTokenUpdater helper.
 */
package ru.renlero.push.sdk.pushtokenupdater;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessListenerAdapter implements OnSuccessListener {
    public final Function1 callback;

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        FirebasePushTokenUpdater.invokeSuccessCallback(obj, callback);
    }

    public SuccessListenerAdapter(Function1 function1) {
        this.callback = function1;
    }
}
