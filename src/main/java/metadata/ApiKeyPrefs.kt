package metadata

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * The maps providers' API keys as the manifest declares them: the application's meta-data.
 */
object ApiKeyPrefs {

    fun prefs(context: Context): Bundle =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()
}
