/*
 * Lets the closed-order presenter push the finished screen content to the fragment in a single
 * call.
 */
package ru.renlero.flex.flextasklist.presentation.orderclosed

import ru.renlero.flex.base.presentation.mvp.BaseContractView

interface OrderClosedView : BaseContractView {

    fun showResult(
        toolbarTitle: String,
        imageRes: Int,
        titleRes: Int,
        description: String,
    )
}
