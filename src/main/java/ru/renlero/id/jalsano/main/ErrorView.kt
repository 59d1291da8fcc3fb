package ru.renlero.id.jalsano.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The sign-in host's error screen; its retry button runs [retryAction]. */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var retryAction: (() -> Unit)? = null
}
