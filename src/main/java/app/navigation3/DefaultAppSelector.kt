/*
 * Marks as default the first app whose package name equals the given one and returns the same
 * list; with no match nothing changes.
 */
package app.navigation3

import ru.renlero.flex.base.data.model.AppChooserModel

object DefaultAppSelector: Function2<List<AppChooserModel>, String, List<AppChooserModel>> {
    override fun invoke(apps: List<AppChooserModel>, packageName: String): List<AppChooserModel> {
        apps.firstOrNull { it.resolveInfo.activityInfo.packageName == packageName }?.isDefault = true
        return apps
    }
}
