package ru.renlero.flex.base.presentation.base

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView

/**
 * Callable as a no-argument function; each call passes text to the target's openCustomTab.
 */
class RetryAction(
    val target: BaseMvpFragment<BaseContractView, BaseContractPresenter<Any>>,
    val text: String
) : () -> Unit {
    override fun invoke() {
        target.openCustomTab(text)
    }
}
