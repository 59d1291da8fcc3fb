/*
 * Runs a sign-in task that carries a Context and GoogleSignInOptions. It sends the request to the
 * connected client's service with a zzi callback, and it reports failure as a GoogleSignInResult
 * with no account.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzj extends zzp {

    @Override public final Result createFailedResult(Status status) {
        return new GoogleSignInResult(null, status);
    }

    final Context val$context;

    final GoogleSignInOptions zzcf;

    public zzj(GoogleApiClient client, Context context, GoogleSignInOptions options) {
        super(client);
        this.val$context = context;
        this.zzcf = options;
    }


    /**
     * Assumes the client is a zzh whose service is a zzv, and the zzi wrapper lets the reply reach
     * this task's setResult together with its context and options.
     */
    @Override public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zzv)((zzh) client).getService()).zzc(new zzi(this), zzcf);
    }

} //zzj
