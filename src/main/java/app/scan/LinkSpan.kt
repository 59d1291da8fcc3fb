/*
 * A ClickableSpan that runs a ViewMemoRulesAction when tapped and draws its text in the app's
 * primary color, resolved through the InfoView's context.
 */
package app.scan

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.rx2.getColor
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.InfoView
import ru.renlero.flex.memo.presentation.ViewMemoRulesAction

/**
 * Кликабельная ссылка в InfoView, окрашенная в основной цвет
 */
class LinkSpan(
    val action: ViewMemoRulesAction,
    val view: InfoView
) : ClickableSpan() {

    override fun onClick(widget: View) {
        action.invoke()
    }

    /**
     * super is not called, so only the color is set here and ClickableSpan's default underline is
     * not applied.
     */
    override fun updateDrawState(hint: TextPaint) {
        hint.color = getColor(R.color.colorPrimary, view.context)
    }
}
