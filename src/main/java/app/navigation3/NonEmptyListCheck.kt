/*
 * Passes the app list through unchanged, but throws EmptyNavigationAppListException when it is
 * empty so the enclosing Rx chain errors.
 */
package app.navigation3

import ru.renlero.flex.base.data.model.AppChooserModel
import ru.renlero.flex.base.domain.model.EmptyNavigationAppListException

object NonEmptyListCheck : Function1<List<AppChooserModel>, List<AppChooserModel>> {
    override fun invoke(list: List<AppChooserModel>): List<AppChooserModel> {
        if (list.isEmpty()) throw EmptyNavigationAppListException()
        return list
    }
}
