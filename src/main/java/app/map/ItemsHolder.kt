package app.map

import android.view.GestureDetector

/** The gesture detector's listener for a GestureHandler; taps are left to the map. */
class ItemsHolder(val delegate: GestureHandler) : GestureDetector.SimpleOnGestureListener()
