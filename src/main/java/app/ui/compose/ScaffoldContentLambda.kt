/*
 * Wraps composable scaffold content so it renders with typography.body400Small as the default text
 * style.
 */
package app.ui.compose

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable

class ScaffoldContentLambda(val content: @Composable () -> Unit) {

    @Composable
    operator fun invoke() {
        ProvideTextStyle(typography.body400Small) {
            content.invoke()
        }
    }
}
