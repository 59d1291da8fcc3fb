/*
 * Forwards a view click to the emitter only while the given coroutine scope is still active.
 */
package app.rx2

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ScopedClickListener(
  private val scope: CoroutineScope,
  private val emitter: (Unit) -> Unit,
) : View.OnClickListener {

  override fun onClick(v: View) {
    if (scope.isActive)
      emitter.invoke(Unit)
  }
}
