/*
 * Builds a MobileInfo snapshot from hard-coded app identity values, device build fields and the
 * secure Android ID, which is read through the application context.
 */
package ru.renlero.flex.base.data

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import ru.renlero.flex.R
import ru.renlero.flex.base.data.model.MobileInfo
import ru.renlero.flex.base.data.model.host.Host

@SuppressLint("HardwareIds")
class MobileInfoProvider(private val appContext: Context) {

    /**
     * This is a getter, so each access creates a new MobileInfo and rereads the Android ID. App
     * name, version, build type and API host are literals here.
     */
    val mobileInfo: MobileInfo
        get() = MobileInfo(
            appName = "FX",
            appVersion = "1.25.0",
            appVersionCode = 33,
            deviceId = androidId,
            deviceManufacturer = Build.MANUFACTURER,
            deviceModel = Build.MODEL,
            osVersion = Build.VERSION.SDK_INT.toString(),
            appBuildType = "release",
            appIcon = R.drawable.ic_notification,
            baseApiUrl = Host.FLEX_HOST.prodUrl
        )

    /**
     * Read from secure settings on every access; the HardwareIds lint suppression on the class
     * covers this lookup.
     */
    private val androidId: String
        get() = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
}
