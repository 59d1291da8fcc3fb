package composerdata

import android.content.SharedPreferences
import appinfo.AppInfoRepository
import ru.renlero.id.jalsano.data.api.old.OldComposerAuthApi

/** The sign-in module's settings: its preferences, the device info and the page API they come from. */
class ComposerAuthRepository internal constructor(
    val localStorage: SharedPreferences,
    val appInfoRepository: AppInfoRepository,
    internal val composerAuthApi: OldComposerAuthApi,
)
