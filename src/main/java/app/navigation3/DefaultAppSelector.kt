package app.navigation3

import ru.renlero.flex.base.data.model.AppChooserModel

object DefaultAppSelector: Function2<List<AppChooserModel>, String, List<AppChooserModel>> {
    override fun invoke(p1: List<AppChooserModel>, p2: String): List<AppChooserModel> {
        // Marks only the first matching package as default; returns the same list, modified.
        p1.firstOrNull { it.resolveInfo.activityInfo.packageName == p2 }?.isDefault = true
        return p1
    }
}
