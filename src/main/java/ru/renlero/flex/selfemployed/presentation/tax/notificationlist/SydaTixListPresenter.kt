/*
 * Loads tax notifications page by page through `interactor.repository` and pushes each page to the
 * view. A PageResultTracker holds the paging flags that `loadIfEmpty` checks and that each request
 * updates. Notifications submitted as viewed flow through a PublishSubject, which batches them and
 * sends each batch through `interactor.manager`. The view then receives copies marked not new. All
 * subscriptions are added as destroy disposables.
 */
package ru.renlero.flex.selfemployed.presentation.tax.notificationlist

import app.rx2.applyObservableSchedulers
import app.rx2.applySingleSchedulers
import app.tax.RepositoryBundle
import io.reactivex.subjects.PublishSubject
import ru.renlero.flex.base.presentation.base.PageResultTracker
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.selfemployed.domain.model.SydaTix
import java.io.IOException
import java.text.ParseException
import java.util.concurrent.TimeUnit

class SydaTixListPresenter(
    private val interactor: RepositoryBundle
) : BasePresenter<SydaTixListView>(),
    SydaTixListContract {

    /**
     * Page size 10: each request asks for 10 items.
     */
    private val paging = PageResultTracker(10)

    private val notificationSubject = PublishSubject.create<SydaTix>()

    private var hasNextPage = true

    /**
     * Held as one function reference, so `retryAction` returns the same instance on each read.
     */
    private val retryNextPageAction: () -> Unit = ::onRetryNextPageClick

    @Throws(IOException::class, ParseException::class)
    override fun onFirstAttach(view: SydaTixListView) {
        super.onFirstAttach(view)

        requestNextPage()
    }

    override fun loadIfEmpty() {
        // A request starts only when all three tracker flags are false, so a call while any flag
        // is set does nothing.
        if (!paging.hasMore && !paging.loading && !paging.sizeChanged) {
            requestNextPage()
        }
    }

    override fun onRetryNextPageClick() {
        // Hides the view's retry element before requesting the same page again.
        viewState.setVisible(false)
        requestNextPage()
    }

    /**
     * Backed by `hasNextPage`, which is set to false after every successful page.
     */
    override var isProgressVisible: Boolean
        get() = hasNextPage
        set(visible) {
            hasNextPage = visible
        }

    override val retryAction: (() -> Unit)? get() = retryNextPageAction

    override fun submitNotification(notification: SydaTix) {
        notificationSubject.onNext(notification)
    }

    private fun requestNextPage() {
        @Suppress("UNCHECKED_CAST")
        (interactor.repository.loadRange(paging.resultCount * paging.pageSize, paging.pageSize) as io.reactivex.Single<List<SydaTix>>)
            .doOnSubscribe {
                viewState.showProgress()
                paging.loading = false
                paging.hasMore = true
            }
            .applySingleSchedulers()
            .subscribe({
                isProgressVisible = false
                viewState.showProgress(false)
                viewState.setVisible(false)
                viewState.showNotificationPage(it)
                paging.onResultReceived(it)
            }, {
                // After at least one result, a failure shows the progress element in its error
                // form instead of calling `handleError`, keeping the loaded list on screen.
                if (paging.resultCount > 0) {
                    viewState.showProgress(true)
                } else {
                    handleError(it)
                }
                paging.hasMore = false
                paging.loading = true
            })
            .also { addDestroyDisposable(it) }
    }

    init {
        // Viewed notifications are collected in one-second batches and marked as viewed together
        notificationSubject
            .distinct()
            .buffer(1, TimeUnit.SECONDS)
            .filter { it.isNotEmpty() }
            .flatMapMaybe { notifications ->
                interactor.manager.sendNotifications(notifications)
                    .toSingleDefault(notifications.map { it.copy(isNew = false) })
                    .toMaybe()
                    .onErrorComplete()
            }
            .applyObservableSchedulers()
            .subscribe(viewState::setNotificationsAsViewed, ::handleError)
            .also { addDestroyDisposable(it) }
    }
}
