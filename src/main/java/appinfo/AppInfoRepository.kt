package appinfo

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** What the sign-in service is told about this device. */
class AppInfoRepository(private val context: Context) {

    @SuppressLint("HardwareIds")
    fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    fun getDeviceId(): String = deviceId()
}
