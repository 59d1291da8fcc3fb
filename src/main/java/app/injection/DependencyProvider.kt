/*
 * Finds the map from class to dependency object for a service, fragment or worker by looking for
 * the nearest host that implements ServiceMap and reading its services. Each lookup checks the
 * closest candidates first and the application last, and throws IllegalStateException when none
 * qualifies. The remaining functions and the DependencyProvider object only forward to these three
 * lookups.
 */
package app.injection

import android.app.Service
import androidx.fragment.app.Fragment
import androidx.work.ListenableWorker

/**
 * Checks the service itself, then its application; the first that implements ServiceMap wins.
 */
fun Service.getServiceDependencies(): Map<Class<*>, Any> {
    return when {
        this is ServiceMap -> this
        application is ServiceMap -> application as ServiceMap
        else -> throw IllegalStateException("Can not find suitable dagger provider for $this")
    }.services
}

fun Fragment.getFragmentDependencies(): Map<Class<*>, Any> {
    // Nearest parent fragment that provides dependencies, or null
    var parent = parentFragment
    // The nullable type test stops the loop either at the first ancestor that is a ServiceMap or
    // when parentFragment runs out and parent becomes null; the fragment itself is never checked.
    while (parent !is ServiceMap?) {
        parent = parent?.parentFragment
    }
    // Only when no ancestor fragment qualified does it fall back to the hosting activity, then its
    // application; a detached fragment has a null activity and so reaches the exception.
    val provider = (parent as ServiceMap?) ?: when {
        activity is ServiceMap -> activity as ServiceMap
        activity?.application is ServiceMap -> activity?.application as ServiceMap
        else -> throw IllegalStateException("Can not find suitable dagger provider for $this")
    }
    return provider.services
}

/**
 * Same order as the service lookup, but through applicationContext: the worker itself, then its
 * application context.
 */
fun ListenableWorker.getContextDependencies(): Map<Class<*>, Any> {
    return when {
        this is ServiceMap -> this
        applicationContext is ServiceMap -> applicationContext as ServiceMap
        else -> throw IllegalStateException("Can not find suitable dagger provider for $this")
    }.services
}

fun Fragment.findComponentDependencies(): Map<Class<*>, Any> = getFragmentDependencies()

@JvmName("findComponentDependenciesOf")
fun findComponentDependencies(fragment: Fragment): Map<Class<*>, Any> = fragment.getFragmentDependencies()

fun findDependencies(fragment: Fragment): Map<Class<*>, Any> = fragment.getFragmentDependencies()

@JvmName("findFragmentDependencies")
fun Fragment.findDependencies(): Map<Class<*>, Any> = getFragmentDependencies()

fun workerDependencies(worker: ListenableWorker): Map<Class<*>, Any> = worker.getContextDependencies()

fun findComponentDependencies(worker: ListenableWorker): Map<Class<*>, Any> = worker.getContextDependencies()

fun serviceDependencies(service: Service): Map<Class<*>, Any> = service.getServiceDependencies()

/**
 * The lookups above under the names their callers use: each maps a feature's Dependencies
 * interface to the component that provides it.
 */
object DependencyProvider {
    @JvmStatic
    fun getFragmentDependencies(fragment: Fragment) = fragment.getFragmentDependencies()

    @JvmStatic
    fun findComponentDependencies(fragment: Fragment) = fragment.getFragmentDependencies()

    @JvmStatic
    fun findDependencyMap(fragment: Fragment) = fragment.getFragmentDependencies()

    @JvmStatic
    fun getDependencies(fragment: Fragment) = fragment.getFragmentDependencies()

    @JvmStatic
    fun findDependencies(fragment: Fragment) = fragment.getFragmentDependencies()

    @JvmStatic
    fun findDependencies(worker: ListenableWorker) = worker.getContextDependencies()

    @JvmStatic
    fun getContextDependencies(worker: ListenableWorker) = worker.getContextDependencies()

    @JvmStatic
    fun dependenciesOf(worker: ListenableWorker) = worker.getContextDependencies()

    @JvmStatic
    fun get(worker: ListenableWorker) = worker.getContextDependencies()

    @JvmStatic
    fun getServiceDependencies(service: Service) = service.getServiceDependencies()
}
