/*
 * Defines the presenter side of the notification list: attaching and detaching the view, loading
 * when empty, retrying the next page, and submitting a notification that has been shown.
 */
package ru.renlero.flex.selfemployed.presentation.tax.notificationlist

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.selfemployed.domain.model.SydaTix
import java.io.IOException
import java.text.ParseException

interface SydaTixListContract : BaseContractPresenter<SydaTixListView> {

    /**
     * The Throws annotation declares these checked exceptions for Java callers of `attachView`.
     */
    @Throws(IOException::class, ParseException::class)
    override fun attachView(view: SydaTixListView)

    override fun detachView()

    fun loadIfEmpty()

    fun onRetryNextPageClick()

    fun submitNotification(notification: SydaTix)
}
