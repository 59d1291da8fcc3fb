/*
 * Lifecycle callback that runs processPushOpened on every activity resume and ignores all other
 * events. It has an effect only once registered with the Application.
 */
package ru.renlero.push.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ru.renlero.push.sdk.util.processPushOpened

/**
 * Handles a tapped push notification when the activity it opened comes to the front.
 */
class ResumedPushOpenHandler : Application.ActivityLifecycleCallbacks {
    /**
     * Resume also fires when an activity already alive is brought back by the tap, not only when
     * it is created.
     */
    override fun onActivityResumed(activity: Activity) = processPushOpened(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
