/*
 * Fits the scanning screen into the camera base fragment. initNavigator pulls the camera
 * dependencies from the fragment's dependency graph and sets a presenter provider built over them.
 * initViews passes the navigation payload to the presenter. Each barcode the presenter reports is
 * posted to the parent fragment manager under the screen's tag, with its value and QR flag under
 * the companion keys.
 */
package app.camera.scanning

import android.os.Parcelable
import androidx.core.os.bundleOf
import app.barcode.BarcodeData
import app.injection.DependencyProvider
import app.navigation.ContextProvider
import app.navigation.ErrorSenderProvider
import app.navigation.RouterProvider
import ru.renlero.flex.camera.injection.CameraComponent
import ru.renlero.flex.camera.navigation.CameraNavGraph
import ru.renlero.flex.camera.presentation.base.CameraFragment
import ru.renlero.flex.camera.presentation.scanning.CameraScanningPresenter
import ru.renlero.flex.navigation.core.navigator.Navigator

/**
 * The scanning screen: the camera preview with barcode analysis. Each barcode that the presenter
 * lets through is handed to the screen that opened it as a fragment result under the screen's tag.
 */
class CameraScanningFragment :
    CameraFragment<CameraScanningHandler, CameraScanningPresenter>(), CameraScanningHandler {

    override val titleResId: Int? = null

    override fun initNavigator() {
        val deps = DependencyProvider.getFragmentDependencies(this).get(CameraComponent.Dependencies::class.java)
            as CameraComponent.Dependencies
        navigator = Navigator()
        // The factory is cast unchecked to a provider of the presenter, so a type mismatch would
        // surface only when the presenter is taken.
        @Suppress("UNCHECKED_CAST")
        presenterProvider = CameraScanningPresenterFactory(ErrorSenderProvider(deps), RouterProvider(deps), ContextProvider(deps))
            as javax.inject.Provider<CameraScanningPresenter>
    }

    override fun initViews() {
        // A missing payload, or one of another type, reaches the presenter as null through the
        // safe cast.
        presenter.setScreenArguments(
            arguments?.getParcelable<Parcelable>("NAV_DESTINATION_PAYLOAD") as? CameraNavGraph.CameraScanningScreen.CameraScanningArgs,
        )
    }

    override fun onBarcodeScanned(barcodeData: BarcodeData) {
        // A listener registered for this tag receives the bundle; a newer scan replaces a result
        // not yet delivered.
        parentFragmentManager.setFragmentResult(
            CameraNavGraph.CameraScanningScreen.tag,
            bundleOf(KEY_VALUE to barcodeData.value, KEY_QR_CODE to barcodeData.isQrCode),
        )
    }

    /**
     * Keys the receiving screen reads from the result bundle.
     */
    companion object {
        const val KEY_VALUE = "barcode_value"
        const val KEY_QR_CODE = "barcode_is_qr_code"
    }
}
