package preview

import app.di.factory2.MoneyUtil
import app.reject.tasks.DeliveryPostingPreviewFunction
import app.settings.UserSettingsProvider
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingDb
import ru.renlero.flex.cysavex.domain.model.Preview

/**
 * Maps a delivery posting to its preview; the user settings are read while it is built.
 */
class PreviewSettings(
    private val moneyUtil: MoneyUtil,
    val userPreferencesRepository: UserSettingsProvider
) {

    fun map(posting: DeliveryPostingDb): Preview = DeliveryPostingPreviewFunction(this).invoke(posting)
}
