/*
 * Turns the platform's activity lifecycle callbacks into optional Kotlin lambdas. An instance can
 * be registered with an Application, and each lifecycle event is forwarded to the lambda supplied
 * for it.
 */
package app.push3

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Every constructor parameter may be null, so a caller passes only the events it cares about and
 * leaves the rest as null.
 */
internal class ActivityLifecycleAdapter(
    private val onCreated: ((Activity, Bundle?) -> Unit)?,
    private val onStarted: ((Activity) -> Unit)?,
    private val onResumed: ((Activity) -> Unit)?,
    private val onPaused: ((Activity) -> Unit)?,
    private val onStopped: ((Activity) -> Unit)?,
    private val onSaveInstanceState: ((Activity, Bundle) -> Unit)?,
    private val onDestroyed: ((Activity) -> Unit)?
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // With a null handler the event is dropped silently, and the same null-safe call is used
        // in each override below.
        onCreated?.invoke(activity, bundle)
    }

    override fun onActivityDestroyed(activity: Activity) {
        onDestroyed?.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        onPaused?.invoke(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onResumed?.invoke(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        onSaveInstanceState?.invoke(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        onStarted?.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        onStopped?.invoke(activity)
    }
}
