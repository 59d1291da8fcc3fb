package ru.renlero.flex

import keystore.AndroidKeyStoreStandIn

/**
 * Robolectric runs this in place of the manifest's OzonFlexApp (its Test<name> convention): the same app, with the
 * Android Keystore stand-in installed first, since the host has no keystore for the encrypted preferences.
 */
class TestOzonFlexApp : OzonFlexApp() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        super.onCreate()
    }
}
