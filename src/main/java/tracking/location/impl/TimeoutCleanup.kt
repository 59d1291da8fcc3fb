/*
 * Runs when the timeout wins: it invokes the pending stop-updates action, clears it so the
 * cancellable won't repeat it, and reports code 2.
 */
package tracking.location.impl

import android.location.Location
import kotlin.jvm.internal.Ref

class TimeoutCleanup(
    private val disposableRef: Ref.ObjectRef<(() -> Unit)?>,
    private val repository: LocationRepository
) : (Result<Location>) -> Unit {

    override fun invoke(it: Result<Location>) {
        disposableRef.element?.invoke()
        disposableRef.element = null
        repository.reportLocation(null, 2)
    }

}
