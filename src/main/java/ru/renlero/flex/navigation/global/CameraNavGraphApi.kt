/*
 * Declares the camera navigation graph's capture fragment screen, its parcelable result carrying a
 * photo path, and a request key constant.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface CameraNavGraphApi : NavGraphApi {
    interface CameraCaptureScreen : CameraNavGraphApi, FragmentScreen {
        /**
         * Parcelize makes Result storable in a Bundle.
         */
        @Parcelize
        data class Result(
            val photoPath: String
        ) : Parcelable
    }

    companion object {
        /**
         * The string value differs from the constant's name, so refer to the constant instead of
         * retyping it.
         */
        const val KEY_REQUEST_CAPTURE_PHOTO = "KEY_CAPTURE_PHOTO_REQUEST"
    }
}
