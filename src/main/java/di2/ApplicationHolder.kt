/*
 * Keeps the Application and lazily resolves an identifier once, yielding null when resolution
 * throws.
 */
package di2

import android.app.Application
import identifier.AppIdentifier

class ApplicationHolder(val application: Application) {

    private val lazyId: Lazy<String?> = lazy {
        try {
            AppIdentifier.resolve(AppIdentifier.key)
        } catch (e: Exception) {
            null
        }
    }

}
