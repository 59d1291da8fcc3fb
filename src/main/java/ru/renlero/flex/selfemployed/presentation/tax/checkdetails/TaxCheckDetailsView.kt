/*
 * View callback the presenter invokes once a check cancellation request completes.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checkdetails

import ru.renlero.flex.base.presentation.mvp.BaseContractView

interface TaxCheckDetailsView : BaseContractView {
    fun markCheckCancellationAsSent()
}
