/*
 * Android service that hands out the binder of a lazily created account authenticator to whoever
 * binds it.
 */
package ru.renlero.id.jalsano.account

import android.app.Service
import android.content.Intent
import android.os.IBinder
import galronex.auth.GalroNexAccountAuthenticator as AccountAuthenticator

public class GalroNexAuthenticatorService : Service() {
    /**
     * Built on first bind and reused for later binds.
     */
    private val authenticator by lazy { AccountAuthenticator(this) }

    override fun onBind(intent: Intent): IBinder? {
        return authenticator.iBinder
    }
}
