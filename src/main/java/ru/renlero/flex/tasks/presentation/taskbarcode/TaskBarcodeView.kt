/*
 * Callbacks the presenter uses to render the task title and QR bitmap.
 */
package ru.renlero.flex.tasks.presentation.taskbarcode

import android.graphics.Bitmap
import ru.renlero.flex.base.presentation.mvp.BaseContractView

interface TaskBarcodeView : BaseContractView {

    fun showTaskId(text: String)

    fun showTaskQrCode(barcode: Bitmap)
}
