/*
 * Presenter contract for the brand screen: brand taps and search-text updates.
 */
package ru.renlero.flex.vehicle.presentation.brand

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter

interface CarBrandActions : BaseContractPresenter<CarBrandView> {

    fun onBrandClick(brand: String)

    fun onSearchQueryUpdate(query: CharSequence)
}
