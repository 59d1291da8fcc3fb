/*
 * Registers a broadcast receiver and returns what Context.registerReceiver returns, which is a
 * matching sticky Intent or null.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import compat.CompatBase;

/** Utils for {@link BroadcastReceiver}. */
public final class zao extends CompatBase {

    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // When zan.zaa() is true the three-argument overload with a flags value is used; otherwise
        // the two-argument overload is used.
        return zan.zaa() ? context.registerReceiver(receiver, filter, zan.zaa() ? 2 : 0) : context.registerReceiver(receiver, filter);
    }

} //zao
