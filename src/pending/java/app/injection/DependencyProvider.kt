package app.injection

import android.app.Service
import androidx.fragment.app.Fragment
import androidx.work.p_2

/**
 * The service itself is checked before its application; if neither provides, this throws
 * IllegalStateException.
 */
fun Service.getServiceDependencies(): Map<Class<Any>, Any> {
    return when {
        this is HasComponentDependencies -> this
        application is HasComponentDependencies -> application as HasComponentDependencies
        else -> throw IllegalStateException("Can not find suitable dagger provider for $this")
    }.services
}

fun Fragment.getFragmentDependencies(): Map<Class<Any>, Any> {
    // Nearest parent fragment that provides dependencies, or null
    var parent = parentFragment
    // Stops at the first ancestor providing dependencies, or at null, since null matches the
    // nullable type.
    while (parent !is HasComponentDependencies?) {
        parent = parent?.parentFragment
    }
    // A parent fragment wins over the activity, which wins over the application.
    val provider = (parent as HasComponentDependencies?) ?: when {
        activity is HasComponentDependencies -> activity as HasComponentDependencies
        activity?.application is HasComponentDependencies -> activity?.application as HasComponentDependencies
        else -> throw IllegalStateException("Can not find suitable dagger provider for $this")
    }
    return provider.services
}

/**
 * Same order: the receiver first, then its applicationContext.
 */
fun p_2.getContextDependencies(): Map<Class<Any>, Any> {
    return when {
        this is HasComponentDependencies -> this
        applicationContext is HasComponentDependencies -> applicationContext as HasComponentDependencies
        else -> throw IllegalStateException("Can not find suitable dagger provider for $this")
    }.services
}
