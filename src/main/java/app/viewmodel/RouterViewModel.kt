/*
 * Base view model that holds a router, several state stores and Rx subscriptions, and drives a
 * status-bar progress model. At construction it probes its own runtime class for annotated
 * methods. If any exist, it posts the DEFAULT progress model on subscribe and waits for as many
 * emissions from the probe's subject as there are annotated methods. When that wait terminates, it
 * arms the probe and posts the TRANSPARENT model. Without annotated methods it posts the
 * TRANSPARENT model at once, and onCleared disposes the subscriptions.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import annotations.AnnotationProbe
import io.reactivex.disposables.CompositeDisposable
import app.error.ErrorReporter
import app.flow.StoreFactory
import kotlinx.coroutines.flow.MutableStateFlow as mutableStoreOf
import app.text.id.StringId
import app.text.id.StringResource
import app.ui.progress.ProgressModel
import progress.ProgressStyle
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.PageStateView
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.RouterHolder

abstract class RouterViewModel : ViewModel(), RouterHolder {

    val statusBarChannel = StoreFactory.createStore<ValueHolder<ProgressModel>>()

    /**
     * Unlike the other stores, this is a plain MutableStateFlow that starts at null.
     */
    val loadingChannel = mutableStoreOf<ValueHolder<Boolean>?>(null)
    val dataChannel = StoreFactory.createStore<ValueHolder<Boolean>>()
    val eventChannel = StoreFactory.createStore<ValueHolder<StringResource>>()
    val actionChannel = StoreFactory.createStore<ValueHolder<SnackbarState>>()

    /**
     * Built on first read without locking, so it must be read from one thread only.
     */
    val errorPageState: PageStateView.StateData by lazy(LazyThreadSafetyMode.NONE) {
        PageStateView.StateData(
            infoRes = StringId(R.string.error_fail_loading_data_info),
            actionButtonSetup = ButtonTextUpdater,
            onAction = null
        )
    }

    val disposables = CompositeDisposable()

    lateinit var viewState: ErrorReporter

    /**
     * Состояние статус бара должно быт неактивное только если есть отслеживаевая загрузка
     */
    init {
        val actionMap = hashMapOf<Any, Any>()
        val methodProbe = AnnotationProbe(this::class.java)

        if (methodProbe.hasAnnotatedMethods()) {
            val trackingAction: (Any?) -> Unit = {
                updateStatusBar(isRunning = false)
            }

            val callback = methodProbe.subject
                .take(methodProbe.annotatedCount.toLong())
                .doAfterTerminate { methodProbe.armed = true }
                .doOnSubscribe { trackingAction(it) }
                .doAfterTerminate { updateStatusBar(isRunning = true) }
                .subscribe()

            // Kept in disposables so that onCleared also ends this wait.
            callback?.let { disposables.add(it) }
        } else updateStatusBar(isRunning = true)
    }

    public override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun updateStatusBar(isRunning: Boolean) {
        // Passing true yields ProgressModel(TRANSPARENT, false), and false yields
        // ProgressModel(DEFAULT, true).
        statusBarChannel.value = ValueHolder(if (isRunning) ProgressModel(ProgressStyle.TRANSPARENT, false) else ProgressModel(ProgressStyle.DEFAULT, true))
    }

    override lateinit var router: Router
}
