/*
 * Base for MVP presenters: it holds the attached view through a view state and keeps four
 * CompositeDisposable containers, which are cleared on stop, pause, destroy and view detach. It
 * also adds RxJava extensions that show and hide the view's loader around a chain's subscription
 * and termination. A subclass attaches the view with attachView, which runs onFirstAttach once and
 * onViewAttached on every attach; prepareView then keeps the loader waiting until every annotated
 * content source has reported through onFrameOfContentReady. Errors go through handleError, which
 * maps each throwable to a message with mapErrorToInfo and shows it as a page state while
 * isProgressVisible is true, or as a dialog otherwise. Throwables that match no known type are
 * reported through unknownErrorSender and shown with their generated id.
 */
package ru.renlero.flex.base.presentation.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.EmptyResultSetException
import annotations.AnnotationProbe
import reporting.UnknownErrorSender
import app.support.generateCode
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import progress.ProgressStyle
import retrofit2.HttpException
import ru.renlero.flex.R
import ru.renlero.flex.base.data.exceptions.CustomMessageHttpException
import ru.renlero.flex.base.data.exceptions.EmptyDataException
import ru.renlero.flex.base.data.exceptions.HostConnectionException
import ru.renlero.flex.base.data.exceptions.HostUnhandledException
import ru.renlero.flex.base.presentation.base.LifecycleCallbacks
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewState
import ru.renlero.flex.base.presentation.view.PageStateView
import ru.renlero.flex.navigation.core.router.Router
import app.text.id.StringId
import app.text.id.StringResource
import app.text.id.StringValue
import timber.log.Timber
import app.rx2.mainHandler
import utils.tag
import java.io.IOException
import java.text.ParseException
import java.util.concurrent.TimeUnit

/**
 * Simple presenter that has View on board
 */
abstract class BasePresenter<V : BaseContractView> : LifecycleCallbacks, BaseContractPresenter<V> {

    /**
     * Each container is emptied with clear rather than dispose, so it disposes what it holds but
     * stays usable for subscriptions added after the next start, resume or attach.
     */
    private val destroyDisposables = CompositeDisposable()
    private val stopDisposables = CompositeDisposable()
    private val pauseDisposables = CompositeDisposable()
    private val detachDisposables = CompositeDisposable()

    /**
     * Source of the view returned by the view getter; attachView and detachView go through it.
     */
    private val viewState: ViewState<V> = ViewState.create(javaClass)

    /**
     * Probe over this presenter's class: prepareView and getStyle branch on whether it finds
     * annotated methods, and its subject carries the onFrameOfContentReady signals that
     * prepareView counts.
     */
    private val frameOfContent = AnnotationProbe(javaClass)

    /**
     * Set before onFirstAttach runs, so a later attach skips onFirstAttach even if the first call
     * threw.
     */
    private var initialized = false

    open val retryAction: (() -> Unit)? = null

    /**
     * Lazy, so retryAction, which a subclass may override, is read at the first error rather than
     * during this base constructor, before the override is set. The one instance is reused, so
     * infoRes and infoArgs written for one error stay until they are overwritten.
     */
    private val pageStateView: PageStateView.StateData by lazy {
        PageStateView.StateData(
                infoRes = StringId(R.string.error_fail_loading_data_info),
                actionButtonSetup = {},
                onAction = retryAction)
    }

    /**
     * While true, showProgress hides the content and showAppropriateError shows a page state
     * instead of a dialog.
     */
    open var isProgressVisible = false

    //-------------------------LIFECYCLE------------------------------------------------------------

    final override fun bindLifecycle(lifecycle: Lifecycle) {
        // Registers this presenter as an observer of the lifecycle; unbindLifecycle removes it
        // again.
        lifecycle.addObserver(this)
    }

    final override fun unbindLifecycle(lifecycle: Lifecycle) {
        lifecycle.removeObserver(this)
    }

    /**
     * The owner-taking callbacks do nothing here; the containers are cleared only by the
     * no-argument onStop, onPause and onDestroy below.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onStart() {}

    override fun onStop() {
        stopDisposables.clear()
    }

    override fun onPause() {
        pauseDisposables.clear()
    }

    override fun onDestroy() {
        destroyDisposables.clear()
    }

    /**
     * Прикрепление View к презентеру
     */
    @Throws(IOException::class, ParseException::class)
    final override fun attachView(view: V) {
        // The view is attached before the hooks run, so onFirstAttach and onViewAttached can
        // already read the view property.
        viewState.attachView(view)

        if (!initialized) {
            initialized = true
            onFirstAttach(view)
        }
        onViewAttached(view)
    }

    /**
     * Открепление View от презентера
     */
    final override fun detachView() {
        // Subscriptions tied to the view are disposed before the view is detached, so none of them
        // reaches it afterwards.
        detachDisposables.clear()

        viewState.detachView()

        onViewDetached()
    }

    override fun prepareView() {
        // Example with three annotated methods: take(3) completes after the third
        // onFrameOfContentReady call. On subscribe the loader is hidden and its style is set to
        // DEFAULT. On completion the loader is shown again with the style from getStyle, which is
        // also DEFAULT here. With no annotated methods the loader is shown at once and its style
        // set to TRANSPARENT.
        if (frameOfContent.hasAnnotatedMethods()) {
            val observable = with(frameOfContent) {
                subject.take(annotatedCount.toLong())
                    .doAfterTerminate { armed = true }
            }
            observable.doOnSubscribe {
                        processLoadingDefault(false)
                    }
                    .doAfterTerminate { processLoadingDefault(true) }
                    .subscribe()
                    .disposeOnDestroy()
        } else {
            processLoadingDefault(true)
        }
    }

    @Throws(IOException::class, ParseException::class)
    open fun onFirstAttach(view: V) {}

    open fun onViewAttached(view: V) {}

    open fun onViewDetached() {}

    /**
     * Специальный механизм, чтобы лоадер показывался тогда, когда весь контент готов
     */
    private fun processLoadingDefault(defaultStyleIsPrimary: Boolean) {
        // The loader is shown or hidden at once, while the style change is posted to the main
        // handler and applied 300 ms later.
        if (defaultStyleIsPrimary) {
            view.showProgress()
        } else {
            view.hideProgress2()
        }

        mainHandler.postDelayed({
            val style = if (defaultStyleIsPrimary) {
                getStyle()
            } else {
                ProgressStyle.DEFAULT
            }

            view.setStyle(style)
        }, 300)
    }

    /**
     * Each call is one readiness signal; prepareView stops waiting after annotatedCount of them.
     */
    protected fun onFrameOfContentReady() {
        frameOfContent.subject.onNext(true)
    }
    //----------------------------------------------------------------------------------------------

    //--------Расширение RxJava для отображения и сокрытия лоадера в зависимости от статуса--------

    //Специальный механизм, чтобы лоадер показывался тогда, когда весь контент готов
    protected fun Completable.frameReadyCompletable(): Completable = doAfterTerminate { onFrameOfContentReady() }

    /**
     * Flowable and Observable signal after every item, so a stream of four items counts four
     * times. Completable, Maybe and Single signal once, after success or error alike.
     */
    protected fun <T> Flowable<T>.frameReadyFlowable(): Flowable<T> = doAfterNext { onFrameOfContentReady() }

    protected fun <T> Maybe<T>.frameReadyMaybe(): Maybe<T> = doAfterTerminate { onFrameOfContentReady() }

    protected fun <T> Observable<T>.frameReadyObservable(): Observable<T> = doAfterNext { onFrameOfContentReady() }

    protected fun <T> Single<T>.frameReadySingle(): Single<T> = doAfterTerminate { onFrameOfContentReady() }

    // Completable завершится не раньше, чем через timeInSeconds секунд
    infix fun CompletableSource.mergeWithDelay(timeInSeconds: Long): Completable =
        Completable.mergeArrayDelayError(this, Completable.timer(timeInSeconds, TimeUnit.SECONDS))

    /**
     * These variants hide the loader only when the chain fails and leave success to the caller.
     * The hideProgress variants below hide it after completion or error.
     */
    protected open fun Completable.hideProgressOnError(): Completable = doOnError { view.hideProgress2() }

    protected fun <T> Flowable<T>.hideProgressOnError(): Flowable<T> = doOnError { view.hideProgress2() }

    protected fun <T> Maybe<T>.hideProgressOnError(): Maybe<T> = doOnError { view.hideProgress2() }

    protected fun <T> Observable<T>.hideProgressOnError(): Observable<T> = doOnError { view.hideProgress2() }

    protected open fun <T> Single<T>.hideProgressOnError(): Single<T> = doOnError { view.hideProgress2() }

    protected open fun Completable.hideProgress(): Completable = doAfterTerminate { view.hideProgress2() }

    protected fun <T> Flowable<T>.hideProgress(): Flowable<T> = doAfterTerminate { view.hideProgress2() }

    protected fun <T> Maybe<T>.hideProgress(): Maybe<T> = doAfterTerminate { view.hideProgress2() }

    protected fun <T> Observable<T>.hideProgress(): Observable<T> = doAfterTerminate { view.hideProgress2() }

    protected open fun <T> Single<T>.hideProgress(): Single<T> = doAfterTerminate { view.hideProgress2() }

    /**
     * Shows the loader on subscribe and hides it after termination. Example: a Single that takes 2
     * s keeps the loader up for those 2 s, and it is hidden after success or error alike. A null
     * style is passed straight to setStyle.
     */
    protected fun Completable.processLoading(style: ProgressStyle? = null): Completable =
        hideProgress().showProgressOnSubscribe(style)

    protected fun <T> Flowable<T>.processLoading(style: ProgressStyle? = null): Flowable<T> =
        hideProgress().showProgressOnSubscribe(style)

    protected fun <T> Maybe<T>.processLoading(style: ProgressStyle? = null): Maybe<T> =
        hideProgress().showProgressOnSubscribe(style)

    protected fun <T> Observable<T>.processLoading(style: ProgressStyle? = null): Observable<T> =
        hideProgress().showProgressOnSubscribe(style)

    protected fun <T> Single<T>.processLoading(style: ProgressStyle? = null): Single<T> =
        hideProgress().showProgressOnSubscribe(style)

    //Специальный механизм, чтобы лоадер показывался тогда, когда элемент подписан
    protected fun Completable.showProgressOnSubscribe(style: ProgressStyle? = null): Completable =
        doOnSubscribe {
            showProgress(style)
        }

    protected fun <T> Flowable<T>.showProgressOnSubscribe(style: ProgressStyle? = null): Flowable<T> =
        doOnSubscribe {
            showProgress(style)
        }

    protected fun <T> Maybe<T>.showProgressOnSubscribe(style: ProgressStyle? = null): Maybe<T> =
        doOnSubscribe {
            showProgress(style)
        }

    protected fun <T> Observable<T>.showProgressOnSubscribe(style: ProgressStyle? = null): Observable<T> =
        doOnSubscribe {
            showProgress(style)
        }

    protected fun <T> Single<T>.showProgressOnSubscribe(style: ProgressStyle? = null): Single<T> =
        doOnSubscribe {
            showProgress(style)
        }

    /**
     * Sets the style first, then starts the animated loader; when isProgressVisible is true the
     * content is hidden under it.
     */
    private fun showProgress(style: ProgressStyle?) {
        view.setStyle(style)

        view.showProgressAnimated()

        if (isProgressVisible) view.setVisible(false)
    }
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------

    /**
     * Показать соответствующую [alertMessage] ошибку.
     * Если отображается страничка с ошибкой, то выведем [pageStateInfo] (по умолчанию, если не задан, то будет отображено то же, что и в [alertMessage]),
     * в противном случае вызовем [onShowNotPageStateError]
     */
    protected fun showAppropriateError(
            alertMessage: StringResource,
            pageStateInfo: StringResource = alertMessage,
            onShowNotPageStateError: () -> Unit = { view.showMessageDialog(alertMessage, null) },
    ) {
        // Example: with isProgressVisible true and no pageStateInfo given, the page state shows
        // the same text as alertMessage. With it false, the default callback shows alertMessage in
        // a dialog.
        view.apply {
            if (isProgressVisible) {
                pageStateView.infoRes = pageStateInfo

                setVisible(false)
                setPageState(pageStateView)
            } else {
                onShowNotPageStateError.invoke()
            }
        }
    }

    protected open fun handleError(throwable: Throwable) {
        // errorId is non-null only for throwables that fall through to the else branch of
        // mapErrorToInfo, which has already reported them.
        val (messageResource, pageStateInfoResource, errorId) = mapErrorToInfo(throwable)

        if (errorId != null) {
            // The id becomes the format arguments of the page text, which here is the error_id_fmt
            // message because pageStateInfo defaults to alertMessage. Outside the page state the
            // view shows the id through showErrorById.
            pageStateView.infoArgs = arrayOf(errorId)
            showAppropriateError(
                    alertMessage = messageResource,
                    onShowNotPageStateError = { view.showErrorById(errorId) }
            )
        } else {
            // Only HostConnectionException supplies a separate page text; in every other case the
            // page shows the alert message too.
            showAppropriateError(
                    alertMessage = messageResource,
                    pageStateInfo = pageStateInfoResource ?: messageResource)
        }

        // The tag applies to the next Timber call, so these two lines must stay in this order.
        Timber.tag(tag())
        Timber.e(throwable)
    }

    /**
     * Guarantees that a [StringResource] will be returned for display to the user,
     * but in case of an unknown or unhandled error,
     * the third value of the [Triple] will contain the error identifier sent to the developers.
     */
    fun mapErrorToInfo(throwable: Throwable): Triple<StringResource, StringId?, String?> =
        when (throwable) {
            is IllegalStateException, is EmptyResultSetException ->
                Triple(StringId(R.string.error_unknown), null, null)
            is HostConnectionException ->
                Triple(StringId(R.string.error_no_internet_connection), StringId(R.string.error_fail_loading_data_info), null)
            is HostUnhandledException ->
                Triple(StringId(R.string.error_host_connection), null, null)
            is HttpException ->
                Triple(StringId(mapHttpErrorToResId(throwable)), null, null)
            is CustomMessageHttpException ->
                Triple(StringValue(throwable.message), null, null)
            is EmptyDataException ->
                Triple(StringId(R.string.error_fail_loading_data_info), null, null)
            else -> {
                // Calling mapErrorToInfo has this side effect: any throwable not matched above,
                // such as a NullPointerException, is reported before its message is built. The
                // branches are checked in order, so a subclass of IllegalStateException also gets
                // error_unknown.
                val errorId = sendErrorToDevelopers(throwable)
                Triple(StringId(R.string.error_id_fmt), null, errorId)
            }
        }

    /**
     * A fresh id is generated for each call unless one is given. The same id is sent with the
     * throwable and returned, so the user and the report share it. unknownErrorSender must be set
     * first, or the lateinit read throws.
     */
    protected fun sendErrorToDevelopers(
            throwable: Throwable,
            errorId: String = generateCode(),
    ) = errorId.also { unknownErrorSender.sendToDevelopers(throwable, errorId) }

    private fun mapHttpErrorToResId(exception: HttpException) = with(exception) {
        val code = code()
        when {
            // Examples: 404 maps to error_bad_api_response, 500 to error_internal_server_error and
            // 503 to error_server, while 400 or 401 map to error_unknown.
            code == 404 || code == 406 || code == 409 ->
                R.string.error_bad_api_response
            code == 500 -> R.string.error_internal_server_error
            code in 501..505 -> R.string.error_server
            else -> R.string.error_unknown
        }
    }

    /**
     * Content with annotated sources gets the DEFAULT loader; otherwise the loader is TRANSPARENT.
     */
    override fun getStyle(): ProgressStyle =
            if (frameOfContent.hasAnnotatedMethods()) ProgressStyle.DEFAULT else ProgressStyle.TRANSPARENT
    //----------------------------------------------------------------------------------------------

    lateinit var unknownErrorSender: UnknownErrorSender            // инстанс класса для отправки ошибок

    /**
     * Must be assigned before first use, like unknownErrorSender; reading either earlier throws.
     */
    override lateinit var router: Router              // инстанс класса для маршрутизации

    /**
     * Reads the view from the view state on every access, so it follows attach and detach.
     */
    open val view: V
        get() = viewState.getView()

    // Subclasses call the attached view as viewState, as the view state's proxy is typed V.
    protected val BasePresenter<V>.viewState: V get() = view

    /**
     * Unlike disposeOnStop and the others below, this returns Unit instead of the result of add.
     */
    open fun Disposable.disposeOnDestroy() { destroyDisposables.add(this) }

    open fun addDestroyDisposables(vararg disposables: Disposable) { destroyDisposables.addAll(*disposables) }

    open fun addStopDisposables(vararg disposables: Disposable) { stopDisposables.addAll(*disposables) }

    open fun addPauseDisposables(vararg disposables: Disposable) { pauseDisposables.addAll(*disposables) }

    // Дисбоузы, которые будут очищены при отсоединении view.
    open fun addDetachDisposables(vararg disposables: Disposable) { detachDisposables.addAll(*disposables) }

    /**
     * Returns the result of CompositeDisposable.add.
     */
    open fun Disposable.disposeOnStop() = stopDisposables.add(this)

    open fun Disposable.disposeOnPause() = pauseDisposables.add(this)

    open fun Disposable.disposeOnDetach() = detachDisposables.add(this)

    /**
     * Both this function and the extension of the same name take one Disposable on the JVM, so the
     * separate JVM name keeps their signatures from clashing.
     */
    @JvmName("disposeOnDetachOf")
    fun disposeOnDetach(disposable: Disposable) = disposable.disposeOnDetach()

    @JvmName("disposeOnDestroyOf")
    fun disposeOnDestroy(disposable: Disposable) = disposable.disposeOnDestroy()

    /**
     * Adds the disposable to the destroy container, as disposeOnDestroy does.
     */
    fun addDestroyDisposable(disposable: Disposable) = disposable.disposeOnDestroy()

    @JvmName("addDestroyDisposableOf")
    fun Disposable.addDestroyDisposable() = disposeOnDestroy()

    // The default loading of a single request or action, as presenters call it.
    protected fun <T> Single<T>.processSingleLoadingDefault(): Single<T> = processLoading()

    protected fun Completable.processCompletableLoadingDefault(): Completable = processLoading()

    // The same containers for the subscriptions of presenters written with RxJava 3.
    fun io.reactivex.rxjava3.disposables.Disposable.disposeOnDestroy() = asV2().disposeOnDestroy()

    /**
     * Puts an RxJava 3 disposable in the stop container through the RxJava 2 wrapper below.
     */
    fun io.reactivex.rxjava3.disposables.Disposable.disposeOnStop() = asV2().disposeOnStop()

    fun io.reactivex.rxjava3.disposables.Disposable.disposeOnDetachView() = asV2().disposeOnDetach()

    /**
     * Wraps an RxJava 3 disposable in an RxJava 2 one whose action disposes the original, so
     * clearing an RxJava 2 container also ends the RxJava 3 subscription.
     */
    private fun io.reactivex.rxjava3.disposables.Disposable.asV2(): Disposable =
        io.reactivex.disposables.Disposables.fromAction(::dispose)
    // Loading over the content, or over a see-through overlay that blocks the screen while it runs.
    protected fun <T> withProgress(single: Single<T>): Single<T> = single.processLoading()

    /**
     * Unlike withProgress, which passes a null style, this passes TRANSPARENT.
     */
    protected fun withBlockingProgress(completable: Completable): Completable =
        completable.processLoading(ProgressStyle.TRANSPARENT)

    // The same, under the names the task and reason presenters call.
    fun addDisposable(disposable: Disposable) = disposable.disposeOnDestroy()

    /**
     * Same as withProgress: the loader is shown on subscribe and hidden after termination.
     */
    protected fun <T> processSingleLoading(single: Single<T>): Single<T> = single.processLoading()

    @JvmName("processSingleLoadingOf")
    protected fun <T> Single<T>.processSingleLoading(): Single<T> = processLoading()

    protected fun Completable.processCompletableLoading(): Completable = processLoading()

    @JvmName("frameReadySingleOf")
    protected fun <T> frameReadySingle(single: Single<T>): Single<T> = single.frameReadySingle()

    // The same, under the names the task screens' presenters call.
    fun addStopDisposable(disposable: Disposable) = disposable.disposeOnStop()

    /**
     * Adds the disposable to the pause container.
     */
    fun addPauseDisposable(disposable: Disposable) = disposable.disposeOnPause()

    /**
     * Adds the disposable to the stop container and returns the result of add.
     */
    fun containsStopDisposable(disposable: Disposable) = disposable.disposeOnStop()

    @JvmName("containsStopDisposableOf")
    fun Disposable.containsStopDisposable() = disposeOnStop()

    /**
     * Adds the disposable to the detach container and returns the result of add.
     */
    fun containsDetachDisposable(disposable: Disposable) = disposable.disposeOnDetach()

    /**
     * Everything passed here goes to the destroy container.
     */
    fun addDisposables(vararg disposables: Disposable) = addDestroyDisposables(*disposables)

    /**
     * Same as processLoading on a Completable, with the same optional style.
     */
    protected fun Completable.showProgressCompletable(style: ProgressStyle? = null): Completable = processLoading(style)

    /**
     * Hides the loader only when the Completable fails.
     */
    protected fun Completable.hideProgressOnCompletableError(): Completable = hideProgressOnError()

    //----------------------------------------------------------------------------------------------

    /** The presenters' Rx callbacks as their consumers call them: each hands the value on to its callback. */
    companion object {
        // Each of these functions calls the callback once with the value and drops whatever the
        // callback returns; they differ only in name.
        @JvmStatic
        fun consumeBaseFunction(value: Any?, callback: (Any?) -> Any?) {
            callback(value)
        }

        @JvmStatic
        fun consumeFunction(value: Any?, callback: (Any?) -> Any?) {
            callback(value)
        }

        @JvmStatic
        fun consumeObserverFunction(value: Any?, callback: (Any?) -> Any?) {
            callback(value)
        }

        @JvmStatic
        fun consumePresenterFunction(value: Any?, callback: (Any?) -> Any?) {
            callback(value)
        }

        @JvmStatic
        fun forwardToCallback(value: Any?, callback: (Any?) -> Any?) {
            callback(value)
        }

        @JvmStatic
        fun passToCallback(value: Any?, callback: (Any?) -> Any?) {
            callback(value)
        }

        @JvmStatic
        fun deliverToCallback(value: Any?, callback: (Any?) -> Any?) {
            callback(value)
        }

        @JvmStatic
        fun dispatchToCallback(value: Any?, callback: (Any?) -> Any?) {
            callback(value)
        }

        @JvmStatic
        fun relayToCallback(value: Any?, callback: (Any?) -> Any?) {
            callback(value)
        }
    }
}
