/*
 * Holds everything FragmentSnackbarHelper needs for one snackbar: the message, duration, an
 * optional anchor view, a colour style, and an optional action given as a string resource id plus
 * a callback.
 */
package ru.renlero.flex.base.presentation.view

import android.view.View
import androidx.annotation.ColorRes
import com.google.android.material.snackbar.Snackbar
import ru.renlero.flex.R

/**
 * Класс содержит данные для показа снеков.
 */
data class SnackbarState(val message: String,
                         val duration: Int = Snackbar.LENGTH_SHORT,
                         var anchorView: View? = null,
                         val colorScheme: SnackbarStyle = SnackbarStyle.INFO,
                         val actionTitle: Int = NO_ACTION_TITLE,
                         val action: ((() -> Unit)?) = null,) {

    enum class SnackbarStyle(@ColorRes val backgroundColorRes: Int) {
        SUCCESS(R.color.snackbarSuccessBgColor),
        FAILED(R.color.snackbarFailedBgColor),
        WARNING(R.color.snackbarWarningBgColor),
        INFO(R.color.snackbarDarkBgColor);

        /**
         * The text colour is the same for every style; only the background colour differs.
         */
        val textColorRes: Int = R.color.textColorPrimaryNegative
    }

    companion object {
        /**
         * Sentinel for actionTitle meaning that no action button is added.
         */
        const val NO_ACTION_TITLE = -1
    }
}
