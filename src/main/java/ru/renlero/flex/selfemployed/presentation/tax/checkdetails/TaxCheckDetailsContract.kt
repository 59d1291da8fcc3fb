/*
 * Lists the two actions the check-details screen asks of its presenter, which
 * BaseContractPresenter ties to TaxCheckDetailsView.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checkdetails

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

interface TaxCheckDetailsContract : BaseContractPresenter<TaxCheckDetailsView> {
    fun loadCheckDetails(ticketId: String)
    fun openProblemWithPaymentScreen()
}
