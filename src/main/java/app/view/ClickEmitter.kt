/*
 * Forwards each view click as Unit to the emitter lambda while its coroutine scope stays active.
 */
package app.view

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class ClickEmitter(
    private val scope: CoroutineScope,
    private val emitter: (Unit) -> Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (scope.isActive) emitter(Unit)
    }
}
