/*
 * Presenter contract for the offer screen: back press, accepting the offer and opening the
 * versions page.
 */
package ru.renlero.flex.agreements.presentation.offer

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter

interface OfferActions : BaseContractPresenter<OfferView> {
    fun onBackPressed()
    fun acceptOffer()
    fun openVersions()
}
