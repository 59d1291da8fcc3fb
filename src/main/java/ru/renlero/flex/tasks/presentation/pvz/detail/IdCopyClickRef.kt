/*
 * Wraps the presenter's posting id copy handler as a plain one-argument function.
 */
package ru.renlero.flex.tasks.presentation.pvz.detail

class IdCopyClickRef(private val receiver: PvzDetailPresenter) : Function1<CharSequence, Unit> {
    override fun invoke(value: CharSequence) {
        receiver.onIdCopyClick(value)
    }
}
