/*
 * Records the calls a presenter makes to its view and replays them when a view attaches.
 * createViewState finds the view's marker interface from the presenter's generic superclasses, and
 * getView hands out a proxy of that interface. Each proxy call becomes a ViewAction. A scenario
 * chosen from the annotations files that action in a shared queue, and then the call is forwarded
 * to the weakly held view. attachView replays the queue, while detachView only drops the view.
 */
package ru.renlero.flex.base.presentation.mvp.viewstate

import androidx.annotation.Keep
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewCommand
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import app.rx2.mainHandler
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.ActionScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.AddToEndSingleScenario

@Keep
class ViewState<T : ViewStateMarker>(
    private val cls: Class<T>
) {

    companion object {

        @JvmStatic
        fun <V : ViewStateMarker> create(cls: Class<*>): ViewState<V> {
            return createViewState(cls) as ViewState<V>
        }

        /**
         * Climbs to the first superclass that has a parameterized generic superclass and takes its
         * first interface argument that extends ViewStateMarker; if none matches, it repeats
         * higher up. For P : BasePresenter<String, MyView>, MyView is chosen. Running out of
         * superclasses, or meeting an argument that is not a plain Class, ends in
         * IllegalArgumentException.
         */
        @JvmStatic
        fun createViewState(presenterClass: Class<*>)
                : ViewState<*> {

            var markerClass: Class<*>? = null

            try {
                var currentCls: Class<*> = presenterClass
                while (markerClass == null) {
                    //get first paramterized superclass
                    var type = currentCls.genericSuperclass
                    while (type !is ParameterizedType) {
                        currentCls = currentCls.superclass
                        type = currentCls.genericSuperclass
                    }

                    for (arg in type.actualTypeArguments) {
                        val t = arg as Class<*>
                        if (t.isInterface && isSubTypeOfMarkerView(t)) {
                            markerClass = t
                            break
                        }
                    }

                    currentCls = currentCls.superclass
                }

                return ViewState<ViewStateMarker>(markerClass as Class<ViewStateMarker>)
            } catch (t: Throwable) {
                throw IllegalArgumentException(
                    ("The generic type <V : MarkerView> must be the first generic type argument " +
                            "of class " + presenterClass.simpleName + " (per convention). Otherwise " +
                            "we can't determine which type of View this Presenter coordinates."), t
                )
            }
        }

        /**
         * True when cls is ViewStateMarker or extends it through any chain of interfaces.
         */
        @JvmStatic
        private fun isSubTypeOfMarkerView(cls: Class<*>): Boolean {
            if (cls == ViewStateMarker::class.java) return true
            for (i in cls.interfaces) {
                if (isSubTypeOfMarkerView(i)) {
                    return true
                }
            }
            return false
        }
    }

    private var viewReference: WeakReference<T>? = null
    /**
     * Holds one instance per scenario class. The default is preloaded so the fallback lookup
     * cannot miss, and other scenarios are built on first use through a no-argument constructor.
     */
    private val scenarioCache = hashMapOf<KClass<out ActionScenario>, ActionScenario>(
        AddToEndSingleScenario::class to AddToEndSingleScenario()
    )

    /**
     * Holds tag and command pairs in call order. Its weakly consistent iterator lets a replay run
     * while proxy calls edit the queue.
     */
    private val actionsQueue: MutableCollection<Pair<String, ViewCommand>> =
        ConcurrentLinkedQueue<Pair<String, ViewCommand>>()
    private val viewProxy = Proxy.newProxyInstance(
        cls.classLoader,
        arrayOf(cls),
        ActionInvocationHandler()
    ) as T

    /**
     * Each replayed action reads realView only when the posted block runs, so detaching before
     * then makes the replay reach nothing. The queue is not cleared, so the same commands replay
     * on every attach.
     */
    fun attachView(view: T) {
        viewReference = WeakReference(view)

        mainHandler.post {
            actionsQueue.forEach {
                it.second.call()
            }
        }
    }

    /**
     * Calls made while detached still pass through their scenarios and are replayed on the next
     * attach.
     */
    fun detachView() {
        viewReference?.clear()
        viewReference = null
    }

    val realView: T?
        get() = viewReference?.get()

    fun getView() = viewProxy

    inner class ActionInvocationHandler : InvocationHandler {

        override fun invoke(proxy: Any, method: Method, os: Array<out Any>?): Any? {
            val clsStateCommandAnnotation = cls.getAnnotation(ViewStateCommand::class.java)
            val classScenario = clsStateCommandAnnotation
                ?.scenario
                ?.let { scenarioClass ->
                    scenarioCache.getOrPut(scenarioClass) { scenarioClass.createInstance() }
                }

            val viewMethod = cls.getMethod(
                method.name,
                *(method.parameterTypes ?: emptyArray())
            )
            val methodStateCommandAnnotation = viewMethod.getAnnotation(ViewStateCommand::class.java)
            val methodScenario = methodStateCommandAnnotation
                ?.scenario
                ?.let { scenarioClass ->
                    scenarioCache.getOrPut(scenarioClass) { scenarioClass.createInstance() }
                }

            // The method annotation wins. If the interface is marked AddToEndScenario and a method
            // is marked SkipScenario, that method gets SkipScenario, while an unmarked method
            // there gets AddToEndScenario.
            val scenario = methodScenario
                ?: classScenario
                ?: scenarioCache.getValue(AddToEndSingleScenario::class)

            // Blank tags fall through to the next choice. If only the interface sets tag "screen",
            // all its methods share that tag, so under AddToEndSingleScenario only the latest call
            // of any of them stays queued.
            val commandTag = methodStateCommandAnnotation?.tag?.takeIf(String::isNotBlank)
                ?: clsStateCommandAnnotation?.tag?.takeIf(String::isNotBlank)
                ?: viewMethod.name
                ?: "default_method_tag"

            // Only the method annotation sets this; the interface annotation's value is ignored.
            val mainThreadMode = methodStateCommandAnnotation?.mainThreadMode
                ?: true

            val action = ViewAction(
                state = this@ViewState,
                method = method,
                os = os,
                tag = commandTag
            )

            scenario.beforeCall(actionsQueue, action)

            // Stays null until the posted call has run on the main thread
            var result: Any? = null
            // A posted call runs after afterCall and after this method returns; otherwise the view
            // method runs on the calling thread before afterCall.
            if (mainThreadMode) {
                mainHandler.post {
                    result = action.invokeOnView()
                }
            } else {
                result = action.invokeOnView()
            }

            scenario.afterCall(actionsQueue, action)
            return result
        }
    }
}
