package ru.renlero.flex.camera.presentation.base

import android.view.MotionEvent

/** The camera screen's handler of a touch on the preview. */
typealias PreviewTouchRef = (MotionEvent) -> Unit
