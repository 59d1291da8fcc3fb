/*
 * Keeps CellStyles.activities in step with the activities that are between start and stop. It also
 * fills CellStyles.application from the first activity that starts while that value is still null.
 * The create, resume, pause, save and destroy callbacks change nothing.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        //nothing to do
    }

    override fun onActivityStarted(activity: Activity) {
        CellStyles.activities.add(activity)
        // The application is set only while the stored value is null, so a later activity never
        // replaces it.
        if(CellStyles.application == null) {
            CellStyles.application = activity.application
        }
    }

    override fun onActivityResumed(activity: Activity) {
        //nothing to do
    }

    override fun onActivityPaused(activity: Activity) {
        //nothing to do
    }

    override fun onActivityStopped(activity: Activity) {
        CellStyles.activities.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //nothing to do
    }

    override fun onActivityDestroyed(activity: Activity) {
        //nothing to do
    }
}
