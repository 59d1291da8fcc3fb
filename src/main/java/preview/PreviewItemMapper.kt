/*
 * Turns a BaseItem into a Preview.Item, passing the item id as text, then the picture and name,
 * with an empty string as the last value.
 */
package preview

import app.di.factory2.MoneyUtil
import app.settings.UserSettingsProvider
import ru.renlero.flex.base.domain.model.user.User
import ru.renlero.flex.common.domain.model.BaseItem
import ru.renlero.flex.cysavex.domain.model.Preview

class PreviewItemMapper(
    private val moneyUtil: MoneyUtil,
    private val userPreferencesRepository: UserSettingsProvider
) {

    fun map(item: BaseItem): Preview.Item {
        val user = userPreferencesRepository.user.value as User
        return Preview.Item(item.itemId.toString(), item.picture, item.name, "")
    }

}
