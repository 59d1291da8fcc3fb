/*
 * Wraps a SharedPreferences instance exposed as prefs, with no further behaviour.
 */
package app.garvivik

import android.content.SharedPreferences

class CrossAppShownUserIdsStore(
    val prefs: SharedPreferences
)
