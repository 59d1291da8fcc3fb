/*
 * Stores the overlay widget's position and a focus-on-first-task flag in their own preferences
 * file, named PREFERENCES_WIDGET.
 */
package app.timer.overlay

import android.content.Context
import app.rx2.getDimensionPixelSize
import app.tasks.state.WidgetPosition
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.base.BaseRxSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.base.GsonPreferenceAdapter

class WidgetPreferences(context: Context) :
    BaseRxSharedPreferences(context, "PREFERENCES_WIDGET") {
    /**
     * Deletes both stored entries.
     */
    override fun clear() {
        positionPreference.delete()
        focusPreference.delete()
    }

    /**
     * The position is stored as Gson JSON. Its default is the 16dp margin on both axes, converted
     * to pixels for the given context.
     */
    val positionPreference =
        preferences.getObject(
            KEY_WIDGET_POSITION,
            WidgetPosition(
                getDimensionPixelSize(R.dimen.margin_16dp, context),
                getDimensionPixelSize(R.dimen.margin_16dp, context),
            ),
            GsonPreferenceAdapter(WidgetPosition::class),
        )

    /**
     * The flag defaults to false when it has never been written.
     */
    val focusPreference = preferences.getBoolean(KEY_IS_FOCUS_ON_FIRST_TASK, false)

    companion object {
        private const val KEY_WIDGET_POSITION = "KEY_WIDGET_POSITION"

        private const val KEY_IS_FOCUS_ON_FIRST_TASK = "KEY_IS_FOCUS_ON_FIRST_TASK"
    }
}
