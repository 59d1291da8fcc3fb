/*
 * Keeps the User object in an encrypted preference file, converted through GsonPreferenceAdapter,
 * and reads User.EMPTY when nothing is stored. Because clearing writes the same EMPTY value, code
 * checking for a signed-out user sees an identical result after a clear and on a fresh install.
 */
package ru.renlero.flex.base.data.sharedpreferences

import android.content.Context
import ru.renlero.flex.base.data.sharedpreferences.base.BaseRxEncryptedSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.base.GsonPreferenceAdapter
import ru.renlero.flex.base.domain.model.user.User

class UserEncryptedPreferences(context: Context) : BaseRxEncryptedSharedPreferences(
    context,
    PREFERENCE_FILE_NAME
) {

    private companion object {
        @Deprecated(message = "SHARED PREFERENCES USE. Use Room instead. Used only to achieve data from deleted file")
        const val PREFERENCE_FILE_NAME = "ENCRYPTED_USER_PREFERENCES"

        @Deprecated("Used only to achieve data from deleted file")
        const val KEY_USER = "KEY_USER"
    }

    val user = preferences.getObject(KEY_USER, User.EMPTY, GsonPreferenceAdapter(User::class))

    override fun clear() {
        // Overwrites with the default instead of removing the key, so the stored entry stays but
        // holds EMPTY.
        user.value = User.EMPTY
    }
}
