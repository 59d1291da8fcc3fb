package ru.renlero.flex.camera.navigation

import android.os.Parcelable
import camera.screens.CameraCaptureFragment
import camera.screens.PhotoPreviewFragment as PhotoFragment
import app.camera.scanning.CameraScanningFragment
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import ru.renlero.flex.navigation.global.CameraNavGraphApi
import ru.renlero.flex.navigation.global.ScanningNavGraphApi

/**
 * Граф содержит все экраны, которые относятся к фиче [:camera], а также объекты Parcelable, которые
 * используются для коммуникации через результат и при открытии экранов из вне.
 */
sealed interface CameraNavGraph : NavGraph {

    object CameraCaptureScreen : CameraNavGraph, CameraNavGraphApi.CameraCaptureScreen {
        /**
         * This getter builds a new fragment on every read, so the singleton object never holds a
         * fragment.
         */
        override val fragment: CameraCaptureFragment
            get() = CameraCaptureFragment()

        /**
         * Here the tag is the fragment class name, not the screen object name.
         */
        override val tag: String = "CameraCaptureFragment"
    }

    object CameraScanningScreen : CameraNavGraph, FragmentScreen {

        override val fragment: CameraScanningFragment
            get() = CameraScanningFragment()

        override val tag: String = "CameraScanningFragment"

        /**
         * These classes are Parcelable so they can travel in a Bundle, both when the screen is
         * opened and when a result comes back.
         */
        @Parcelize
        data class CameraScanningArgs(val isMultiplyMode: Boolean) : Parcelable
    }

    /** The PVZ cargo scan that a PVZ task opens: the scanning screen. */
    object PvzCargoScanScreen : CameraNavGraph, ScanningNavGraphApi.PvzCargoScanScreen {
        override val fragment: CameraScanningFragment
            get() = CameraScanningFragment()

        override val tag: String = CameraScanningScreen.tag
    }

    /** The seller's certificate scan that a seller pickup opens: the scanning screen. */
    object SellerCertificateScanScreen : CameraNavGraph, ScanningNavGraphApi.SellerCertificateScanScreen {
        override val fragment: CameraScanningFragment
            get() = CameraScanningFragment()

        override val tag: String = CameraScanningScreen.tag
    }

    object PhotoScreen : CameraNavGraph, FragmentScreen {

        override val fragment: PhotoFragment
            get() = PhotoFragment()

        override val tag: String = "PhotoFragment"

        /** Параметры экрана фото */
        @Parcelize
        data class PhotoArgs(val photoPath: String) : Parcelable

        /** Результат экрана фото */
        @Parcelize
        data class Result(val photoPath: String) : Parcelable

        /** Ключ результата фото */
        const val KEY_REQUEST_PHOTO_RAW = "KEY_REQUEST_PHOTO_RAW"
    }
}
