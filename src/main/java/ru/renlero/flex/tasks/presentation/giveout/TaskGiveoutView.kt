package ru.renlero.flex.tasks.presentation.giveout

import android.graphics.Bitmap
import ru.renlero.flex.base.presentation.mvp.BaseContractView

/** The hand-over screen of a task or an order: what it shows. */
interface TaskGiveoutView : BaseContractView {

    fun showTitle(title: String, doneTextId: Int)

    /** The order's receipt QR code, for the recipient to scan. */
    fun showReceiptQr(code: Bitmap)
}
