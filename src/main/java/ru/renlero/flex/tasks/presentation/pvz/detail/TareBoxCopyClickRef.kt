/*
 * Exposes the presenter's tare box copy handler as a plain one-argument function callback.
 */
package ru.renlero.flex.tasks.presentation.pvz.detail

class TareBoxCopyClickRef(private val receiver: PvzDetailPresenter) : Function1<CharSequence, Unit> {
    override fun invoke(value: CharSequence) {
        receiver.onTareBoxCopyClick(value)
    }
}
