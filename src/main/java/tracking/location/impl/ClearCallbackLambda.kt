/*
 * On any location result, clears the shared stop-updates action so a later cancel finds nothing to
 * run.
 */
package tracking.location.impl

import android.location.Location
import kotlin.jvm.internal.Ref

class ClearCallbackLambda(private val callbackRef: Ref.ObjectRef<(() -> Unit)?>) : (Result<Location>) -> Unit {

    override fun invoke(it: Result<Location>) {
        callbackRef.element = null
    }

}
