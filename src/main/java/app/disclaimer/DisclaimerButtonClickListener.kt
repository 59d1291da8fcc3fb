/*
 * Turns a view click into a call of onClick with the one disclaimer button this listener was built
 * for.
 */
package app.disclaimer

import android.view.View
import ru.renlero.id.common.disclaimer.DisclaimerDTO

class DisclaimerButtonClickListener(
  val onClick: (button: DisclaimerDTO.DisclaimerButtonDTO) -> Unit,
  val button: DisclaimerDTO.DisclaimerButtonDTO,
) : View.OnClickListener {

  override fun onClick(v: View) {
    onClick.invoke(button)
  }
}
