/*
 * Keeps two camera settings in the private file camera_preferences, each exposed as a reactive
 * Preference that can be read and observed.
 */
package app.camera

import android.content.Context
import androidx.camera.core.ImageCapture
import app.settings.Preference
import ru.renlero.flex.base.data.sharedpreferences.base.RxSharedPreferencesFactory

/**
 * The camera screen's stored choices: the shutter sound and the flash mode.
 */
class CameraPreferences(context: Context) {

    private val preferences = RxSharedPreferencesFactory(context.getSharedPreferences("camera_preferences", Context.MODE_PRIVATE))

    /**
     * Defaults to on until a value is stored.
     */
    val shutterSoundEnabled: Preference<Boolean> = preferences.getBoolean("shutter_sound_enabled", true)

    /**
     * Stored as ImageCapture's int flash constant; defaults to auto.
     */
    val flashMode: Preference<Int> = preferences.getInteger("flash_mode", ImageCapture.FLASH_MODE_AUTO)
}
