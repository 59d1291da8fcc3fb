/*
 * Runs the view's banner-close listener if one is set, then turns off its time range and shows the
 * time-range icon.
 */
package ru.renlero.flex.tasks.presentation.view

class ArrivalTimeInfoBannerCloseAction(private val view: ComplexTaskStateView): () -> Unit {
    override fun invoke() {
        view.onArrivalTimeInfoBannerCloseClickListener?.invoke()
        view.timeRangeEnabled = false
        view.showTimeRangeIcon(true)
    }
}
