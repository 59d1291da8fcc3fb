/*
 * Keeps this store's preferences in an EncryptedSharedPreferences file, so keys and values are
 * encrypted at rest. Subclasses pass only the context and file name.
 */
package ru.renlero.flex.base.data.sharedpreferences.base

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

abstract class BaseRxEncryptedSharedPreferences(
    appContext: Context,
    fileName: String
) : BaseSharedPreferences() {

    final override val preferences: RxSharedPreferencesFactory

    init {
        // Returns the alias of an AES256-GCM master key in the Android Keystore, creating the key
        // on first use.
        val masterKeyAlias: String =
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        preferences = RxSharedPreferencesFactory(
            EncryptedSharedPreferences.create(
                fileName,
                masterKeyAlias,
                appContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        )
    }
}
