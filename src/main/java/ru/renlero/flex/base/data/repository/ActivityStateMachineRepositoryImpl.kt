/*
 * Routes state machine events through one BehaviorSubject per direct sealed subclass of
 * StateMachineEvent, so every subtype of a branch shares that branch's subject. emitEvent and the
 * observe methods both resolve the branch through getEventSubject. Each new subscriber first gets
 * the branch's latest event. TimeUpdate events are checked against the device clock. The result
 * drives a persisted dialog flag and, combined with the network state preference, the status bar
 * color.
 */
package ru.renlero.flex.base.data.repository

import androidx.annotation.IntDef
import app.settings.Preference
import app.settings.StateMachineEventsApi
import app.settings.StateMachineEventsContract
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.reflect.full.superclasses
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences
import ru.renlero.flex.base.domain.model.StateMachineEvent
import app.rx2.toEpochSeconds

class ActivityStateMachineRepositoryImpl(
        private val appSystemSharedPreferences: AppSystemSharedPreferences,
        private val networkSharedPreferences: NetworkSharedPreferences
) : StateMachineEventsContract, StateMachineEventsApi {

    /**
     * Pre-filled with one subject per direct sealed subclass, so the first emit and the first
     * observe already share a subject.
     */
    private val stateEventsMap = ConcurrentHashMap<KClass<out StateMachineEvent>, BehaviorSubject<StateMachineEvent>>(
            StateMachineEvent::class.sealedSubclasses.size
    ).apply {
        StateMachineEvent::class.sealedSubclasses.forEach { kClass ->
            put(kClass, BehaviorSubject.create<StateMachineEvent>())
        }
    }

    /**
     * Source-only Int constants. checkLocalTime yields only CORRECT or INCORRECT; UNDEFINED is
     * just handled in the when.
     */
    @IntDef(TimeState.UNDEFINED, TimeState.CORRECT, TimeState.INCORRECT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TimeState {
        companion object {
            const val UNDEFINED = 0
            const val CORRECT = 1
            const val INCORRECT = 2
        }
    }

    /**
     * Найти первый подкласс из иерархии [StateMachineEvent], напрмер, для события
     * [StateMachineEvent.Alert.Enqueue] это будет [StateMachineEvent.Alert]
     */
    private fun findParentEvent(event: KClass<out Any>): KClass<out StateMachineEvent> {
        // Climbs via the first superclass until reaching a class whose direct parent is
        // StateMachineEvent. The argument must sit below StateMachineEvent in that hierarchy.
        var kClass = event
        while (!kClass.superclasses.contains(StateMachineEvent::class)) {
            kClass = kClass.superclasses.first()
        }
        @Suppress("UNCHECKED_CAST")
        return kClass as KClass<out StateMachineEvent>
    }

    @Suppress("DEPRECATION")
    private fun getEventSubject(event: KClass<out StateMachineEvent>): BehaviorSubject<StateMachineEvent> {
        val eventParent = findParentEvent(event)

        // Recreates a subject after its key has been removed, for example by
        // clearGpsResolutionEvent.
        return stateEventsMap.getOrPut(eventParent) {
            BehaviorSubject.create()
        }
    }

    /**
     * The cast is unchecked: the subject carries every event of T's branch, not only T.
     */
    private inline fun <reified T : StateMachineEvent> observeEvent(): Observable<T> {
        @Suppress("UNCHECKED_CAST")
        return getEventSubject(T::class) as Observable<T>
    }

    override fun emitEvent(event: StateMachineEvent) {
        getEventSubject(event::class).onNext(event)
    }

    /**
     * The branch subject also carries other Alert subtypes, so only Enqueue events pass.
     */
    override fun observeAlertEvents(): Observable<StateMachineEvent.Alert> =
            observeEvent<StateMachineEvent.Alert>()
                    .filter { it is StateMachineEvent.Alert.Enqueue }

    override fun observeIncorrectTimeDialogEvents(): Observable<Unit> =
            observeEvent<StateMachineEvent.TimeUpdate>()
                    .map { timeUpdate ->
                        val timeState = checkLocalTime(timeUpdate.nowOrLocalInMillis)
                        // A true value means the warning was already shown. For example, a first
                        // INCORRECT with false sets true and emits; repeated INCORRECT events emit
                        // nothing. A later CORRECT resets the flag, so the next INCORRECT shows
                        // the dialog again.
                        val shouldShowDialog = appSystemSharedPreferences.skipTimeIncorrectDialog

                        when (timeState) {
                            TimeState.CORRECT, TimeState.UNDEFINED -> shouldShowDialog.value = false // сбрасываем флаг показанного предупреждения
                            TimeState.INCORRECT -> if (!shouldShowDialog.value) {
                                shouldShowDialog.value = true
                                return@map true
                            }
                        }
                        return@map false
                    }
                    .filter { it }
                    .eraseElements()

    override fun observeStatusBarColorChanges(): Observable<Int> {
        val networkObservable = networkSharedPreferences.networkState
                .asObservable()
                .distinctUntilChanged()

        val timeStateObservable = observeEvent<StateMachineEvent.TimeUpdate>()
                .map { checkLocalTime(it.nowOrLocalInMillis) }

        // combineLatest emits nothing until both the network preference and the first TimeUpdate
        // have produced a value.
        return Observable.combineLatest(networkObservable, timeStateObservable, BiFunction<String, Int, Pair<String, Int>> { networkState, timeState ->
            return@BiFunction Pair(networkState, timeState)
        })
                .map {
                    val networkState = it.first
                    val timeState = it.second

                    // An incorrect clock takes priority over the network state when choosing the
                    // color.
                    if (timeState == TimeState.INCORRECT) {
                        R.color.ozOrange
                    } else {
                        if (networkState == "DISCONNECTED") R.color.colorAccentAlert else R.color.colorPrimaryDark
                    }
                }
    }

    private fun Observable<*>.eraseElements(): Observable<Unit> = map { }

    override fun getTrueTimeReInitRequired(): Preference<Boolean> =
        appSystemSharedPreferences.trueTimeReInitRequired

    override fun observeGpsResolutionEvent(): Observable<StateMachineEvent.GpsResolutionRequired> =
            observeEvent()

    override fun clearGpsResolutionEvent() {
        // Anyone still subscribed to the removed subject gets no further events. The next emit or
        // observe gets a fresh subject with no replayed value.
        stateEventsMap.remove(StateMachineEvent.GpsResolutionRequired::class)
    }

    /**
     * Milliseconds are truncated to whole seconds before the comparison. For example, a timestamp
     * 90 seconds off gives 90 > 60, so INCORRECT; exactly 60 seconds off stays CORRECT.
     */
    @TimeState
    private fun checkLocalTime(nowOrLocalInMillis: Long) =
            if (abs(nowOrLocalInMillis / 1000 - Date().toEpochSeconds()) > ALLOWED_TIME_ERROR_IN_SECONDS) {
                TimeState.INCORRECT
            }
            else {
                TimeState.CORRECT
            }

    private companion object {
        /** Допустимая разница во времени устройства и метки времени в секундах */
        private const val ALLOWED_TIME_ERROR_IN_SECONDS = 60L
    }
}
