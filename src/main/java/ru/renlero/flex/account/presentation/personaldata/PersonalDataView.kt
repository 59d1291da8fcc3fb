/*
 * Lists the commands the personal data presenter sends to its screen: closing it, showing
 * identifiers and the barcode bitmap, and toggling progress.
 */
package ru.renlero.flex.account.presentation.personaldata

import android.graphics.Bitmap
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface PersonalDataView : BaseContractView {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun closeScreen()

    fun showPhone(phone: String)
    fun showGalroNex(id: String)
    fun showClearingId(clearingId: String)
    fun showBarcode(barcode: Bitmap)
    /**
     * The presenter passes true when the clearing id load fails and false once barcode generation
     * finishes.
     */
    fun setProgressVisible(show: Boolean)

    fun showLoading()
}
