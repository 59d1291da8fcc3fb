/*
 * Turns the task arguments into the screen title and a 400 by 400 QR code bitmap, and closes the
 * parent screen when the user confirms the scan. applyArguments shows the formatted title first,
 * then starts building the QR code. The bitmap reaches the view through showTaskQrCode, or a
 * failure snackbar is shown on error. The subscription is tied to the presenter's destroy
 * lifecycle.
 */
package ru.renlero.flex.tasks.presentation.taskbarcode

import android.graphics.Bitmap
import extensions.observeOn
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import app.scan.BarcodeSource
import app.scan.BarcodeType
import app.scheduling.SchedulersComponent

class TaskBarcodePresenter @Inject constructor(
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings,
) : BasePresenter<TaskBarcodeView>(), TaskBarcodePresenterContract {

    override fun applyArguments(arguments: TasksNavGraph.TaskBarcodeScreen.TaskBarcodeArgs) {
        // One string form of the task id feeds both the title text and the QR code content.
        val id = arguments.taskId.toString()
        val taskTitle = stringProvider.getFormattedString(R.string.fragment_task_barcode_title_id, id)
        view.showTaskId(taskTitle)
        loadQrCode(id)
    }

    override fun onBarcodeScannedButtonClick() {
        // Targets the parent fragment host, not this fragment alone.
        router.finish(NavHost.PARENT_FRAGMENT)
    }

    private fun loadQrCode(qrCodeData: String) {
        addDestroyDisposable(
            createQrBitmap(qrCodeData)
                .observeOn(schedulersFactory)
                .subscribeBy(
                    onError = {
                        view.showState(
                            SnackbarState(
                                message = stringProvider.getString(R.string.fragment_task_barcode_show_error),
                                colorScheme = SnackbarState.SnackbarStyle.FAILED,
                            )
                        )
                    },
                    onSuccess = view::showTaskQrCode,
                )
        )
    }

    private fun createQrBitmap(qrCodeData: String): Single<Bitmap> {
        val barcodeSource = BarcodeSource(
            data = qrCodeData,
            width = BARCODE_WIDTH,
            height = BARCODE_HEIGHT,
            format = BarcodeType.QR_CODE,
        )
        // The BarcodeSource acts as the Maybe's source. toSingle turns an empty completion into a
        // NoSuchElementException, so a source that emits nothing also ends in the error snackbar.
        return io.reactivex.Maybe.create(barcodeSource).toSingle()
    }

    private companion object {
        private const val BARCODE_WIDTH = 400
        private const val BARCODE_HEIGHT = 400
    }
}
