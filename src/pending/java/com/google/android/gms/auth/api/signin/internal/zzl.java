package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Sends a request to the connected client's service with a zzk callback and the client's zzj()
 * value, and on failure reports the bare Status as its result.
 */
final class zzl extends zzp {

    @Override public final Result createFailedResult(Status status) {
        return status;
    }

    @Override public final void doExecute(Api.AnyClient client) throws RemoteException {
        // The cast assumes the client passed in is a zzh whose service is a zzv.
        zzh signInClient = (zzh) client;
        ((zzv) signInClient.getService()).zzd(new zzk(this), signInClient.zzj());
    }

    public zzl(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

} //zzl
