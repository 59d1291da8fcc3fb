package app.camera.scanning

import app.barcode.BarcodeData
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.camera.presentation.base.CameraView

/**
 * The scanning screen's view: it gets each barcode that the presenter lets through.
 */
interface CameraScanningHandler : CameraView {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun onBarcodeScanned(barcodeData: BarcodeData)
}
