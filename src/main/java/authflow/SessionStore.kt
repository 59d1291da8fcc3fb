package authflow

import androidx.lifecycle.SavedStateHandle

/** The sign-in screens' saved state: values kept under their keys across process death. */
class SessionStore(private val handle: SavedStateHandle) {

    fun save(value: Any?, key: String) {
        handle[key] = value
    }

    fun set(value: Any?, key: String) = save(value, key)

    fun <T> get(key: String): T? = handle[key]
}
