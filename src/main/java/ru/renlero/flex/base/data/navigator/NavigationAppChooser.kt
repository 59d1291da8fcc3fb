/*
 * Finds the installed apps that can open a geo URI for given coordinates and pairs each with the
 * intent that should launch it. Activities are queried through PackageManager, with the flag form
 * chosen by API level. Yandex Navigator entries then get the signed deep link from
 * YaNavigatorStarter, while every other app gets its own explicit copy of the geo intent. The
 * combined list is sorted by each app's visible label.
 */
package ru.renlero.flex.base.data.navigator

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.GET_META_DATA
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.core.net.toUri
import ru.renlero.flex.base.data.model.AppChooserModel

class NavigationAppChooser(private val context: Context) {

    @SuppressLint("QueryPermissionsNeeded")
    fun getNavigationAppList(latitude: Double, longitude: Double): List<AppChooserModel> {
        val packageManager = context.packageManager
        val coordinates = "$latitude,$longitude"
        val gmmIntentUri = coordinates.run { "geo:$this?q=$this" }.toUri()
        val navigationIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Tiramisu and later take flags wrapped in ResolveInfoFlags, while older versions take a
        // plain int mask.
        val appList = if (SDK_INT >= TIRAMISU) {
            packageManager.queryIntentActivities(
                navigationIntent,
                MATCH_DEFAULT_ONLY.toLong().run { PackageManager.ResolveInfoFlags.of(this) },
            )
        } else {
            packageManager.queryIntentActivities(
                navigationIntent,
                GET_META_DATA or MATCH_DEFAULT_ONLY,
            )
        }
        if (appList.isEmpty()) return emptyList()
        // Signed only when Yandex Navigator is among the handlers.
        val yaIntent by lazy { YaNavigatorStarter.getIntent(latitude, longitude) }
        // With a single handler, the shared implicit intent is reused as is and no component is
        // pinned.
        if (appList.size == 1) {
            val navigator = appList.first()
            val packageName = navigator.activityInfo.packageName
            val intent = if (YaNavigatorStarter.isYaNavigator(packageName)) yaIntent else navigationIntent
            return listOf(AppChooserModel(intent, navigator))
        }
        val result = mutableListOf<AppChooserModel>()
        // Only the first Yandex Navigator match is kept. Each other handler gets an intent
        // targeted at its component, so launching it opens that app directly.
        val (yaNavigatorList, appInfoList) = appList.partition { YaNavigatorStarter.isYaNavigator(it.activityInfo.packageName) }
        val models = appInfoList.map {
            val activity = it.activityInfo
            // The intent is copied before its component is set, so the shared navigationIntent
            // stays implicit for the next app.
            navigationIntent.let { intent ->
                Intent(intent)
            }.apply {
                component = ComponentName(
                    activity.packageName,
                    activity.name,
                )
            }.let { intent ->
                AppChooserModel(intent, it)
            }
        }
        result.addAll(models)
        yaNavigatorList.firstOrNull()?.let {
            result.add(AppChooserModel(yaIntent, it))
        }
        return result.sortedBy { it.resolveInfo.loadLabel(packageManager).toString() }
    }
}
