/*
 * Registers the contract with the caller as soon as the delegate is built, and exposes the
 * launcher as a read-only delegated property. Results reach the handler, typed as nullable,
 * through ResultCallbackAdapter.
 */
package app.activityresult

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityResultLauncherDelegate<I, O : Any>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>,
    resultHandler: ResultHandler<O?>
) : ReadOnlyProperty<ActivityResultCaller, ActivityResultLauncher<I>> {
    /**
     * Registration runs once, at construction, and getValue hands back this same launcher on every
     * read.
     */
    val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(
        contract,
        ResultCallbackAdapter(resultHandler)
    )

    override fun getValue(thisRef: ActivityResultCaller, property: KProperty<*>): ActivityResultLauncher<I> {
        return launcher
    }
}
