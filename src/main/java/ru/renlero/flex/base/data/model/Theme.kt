/*
 * Maps theme choices to AppCompatDelegate night-mode constants, and back through getByThemeMode.
 */
package ru.renlero.flex.base.data.model

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import java.util.NoSuchElementException

enum class Theme(val value: Int) {
    /**
     * Following the system setting needs Android 10 (Q) or later; older devices get auto-battery
     * mode instead.
     */
    BY_SYSTEM(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        } else {
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        }
    ),
    NIGHT(AppCompatDelegate.MODE_NIGHT_YES),
    DAY(AppCompatDelegate.MODE_NIGHT_NO);

    companion object {
        /**
         * Linear search over the entries; an unmatched mode, such as MODE_NIGHT_AUTO_BATTERY on
         * Q+, throws.
         */
        fun getByThemeMode(mode: Int): Theme {
            return Theme
                .values()
                .find { it.value == mode }
                ?: throw NoSuchElementException("Can't find theme by mode: $mode")
        }
    }
}
