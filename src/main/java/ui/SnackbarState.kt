/*
 * Describes one snackbar for SnackbarProvider: message, duration, optional anchor, color scheme
 * and an optional action. Each ColorScheme sets its own background color, and all of them share
 * one text color.
 */
package ui

import android.view.View
import androidx.annotation.ColorRes
import com.google.android.material.snackbar.Snackbar
import ru.renlero.flex.R

data class SnackbarState(
    val message: String,
    val duration: Int = Snackbar.LENGTH_SHORT,
    val anchorView: View? = null,
    val colorScheme: ColorScheme = ColorScheme.INFO,
    // -1 when there is no action
    val actionTitle: Int = -1,
    val action: (() -> Unit)? = null
) {
    enum class ColorScheme(@ColorRes val backgroundColorRes: Int) {
        SUCCESS(R.color.snackbarSuccessBgColor),
        FAILED(R.color.snackbarFailedBgColor),
        WARNING(R.color.snackbarWarningBgColor),
        INFO(R.color.snackbarDarkBgColor);

        @ColorRes val textColorRes: Int = R.color.textColorPrimaryNegative
    }
}
