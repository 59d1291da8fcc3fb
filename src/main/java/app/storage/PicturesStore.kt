/*
 * Clears stored data by deleting the app's external Pictures directory and everything in it. It
 * does nothing when that directory is unavailable.
 */
package app.storage

import android.content.Context
import android.os.Environment
import ru.renlero.flex.base.data.Store

class PicturesStore(private val appContext: Context) : Store {
    override fun clear() {
        appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.deleteRecursively()
    }
}
