package ru.renlero.flex.base.presentation.mvp

import androidx.lifecycle.ViewModel
import kotlin.properties.Delegates

class PresenterHolder<V : BaseContractView, P : BaseContractPresenter<V>> : ViewModel() {
    // A presenter may only be set while none is held, or be cleared.
    var presenter by Delegates.vetoable<P?>(null) { _, old, new ->
        old == null || new == null
    }

    /**
     * Calls onDestroy on the held presenter, if any, then drops it, so a cleared model holds none.
     */
    override fun onCleared() {
        getPresenter2()?.onDestroy()
        presenter = null
    }

    fun getPresenter2(): P? = presenter
}
