/*
 * Receives the outcome of zzj's sign-in call and finishes that task with a GoogleSignInResult
 * built from the returned account and status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

final class zzi extends zzd {

    private final zzj zzce;

    public zzi(zzj task) {
        super();
        zzce = task;
    }

    @Override public final void zzc(GoogleSignInAccount account, Status status) throws RemoteException {
        // Only a non-null account is passed on with the task's options before completion, and a
        // null account still completes the task.
        if (account != null) {
            zzo.zzd(zzce.val$context).zzc(zzce.zzcf, account);
        }
        zzce.setResult(new GoogleSignInResult(account, status));
    }

} //zzi
