/*
 * Declares presenter operations bound to CyreVexMvpView: loading, content and empty-state toggles,
 * receiver and argument display, and title copying.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.receipt.domain.model.ReceiptReceiver
import ru.renlero.flex.tasks.navigation.TasksNavGraph

interface CyreVexView : BaseContractPresenter<CyreVexMvpView> {
    fun showReceiver(receiver: ReceiptReceiver)

    fun showLoading()

    fun hideContent()

    fun showArguments(
        arguments: TasksNavGraph.CyreVexScreen.CyreVexArgs
    )

    fun onTitleCopyClick(value: CharSequence)

    fun hideCopyButton()

    fun hideLoading()

    fun showEmptyState()

    /**
     * attachView is declared to throw IOException and ParseException, so Java callers have to
     * catch them; Kotlin callers are not forced to.
     */
    @Throws(IOException::class, ParseException::class)
    override fun attachView(viewState: CyreVexMvpView)

    override fun detachView()
}
