/*
 * Turns each toolbar title state into the title view's text and visibility. Hidden states hide the
 * view, and the other states bind a start-aligned H2 text. Afterwards the view is always forced to
 * a single ellipsized line with no vertical padding.
 */
package authflow

import android.text.TextUtils
import android.view.View
import screen.ToolbarTitleState
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.app.android.atoms.data.text.TextDTO
import ru.renlero.flex.R
import ru.renlero.id.jalsano.main.AuthFlowActivity
import quameto.QuameToHelper
import app.style.TextStylePreset
import uitext.toUiText
import authui.AuthScreenBinding

class ToolbarTitleEmitter(
    private val activity: AuthFlowActivity,
    private val binding: AuthScreenBinding,
) : FlowCollector<ToolbarTitleState.TitleState> {
    override suspend fun emit(value: ToolbarTitleState.TitleState) {
        AuthFlowActivity.Companion
        // TitleFromResource always resolves to the web view title string.
        val title = when (value) {
            is ToolbarTitleState.TitleState.TitleHidden -> null
            is ToolbarTitleState.TitleState.TitleFromResource ->
                activity.getString(R.string.galronex_web_webview_title)
            is ToolbarTitleState.TitleState.TitleText -> value.text
        }
        val textDto = title?.let {
            TextDTO(
                text = it.toUiText(),
                alignment = TextDTO.HorizontalAlignment.START,
                textStyle = TextStylePreset.H2,
                maxLines = Int.MAX_VALUE,
            )
        }
        // A missing title hides the toolbar title view.
        val toolbarTitle = binding.titleView
        if (textDto == null) {
            toolbarTitle.visibility = View.GONE
        } else {
            toolbarTitle.visibility = View.VISIBLE
            QuameToHelper.bindQuameTo(toolbarTitle, textDto, null)
        }
        // These settings run after binding, whether or not the title is shown. So the single-line
        // ellipsized style applies even though the TextDTO asks for unlimited lines.
        val tv = binding.titleView
        tv.maxLines = 1
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.isSingleLine = true
        tv.setPadding(tv.paddingLeft, 0, tv.paddingRight, 0)
    }
}
