package ru.renlero.id.jalsano.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.renlero.flex.R

/** The sign-in host's error screen: icon, title, description and retry button; its retry button runs [retryAction]. */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var retryAction: (() -> Unit)? = null

    val binding: ErrorViewBinding? =
        ErrorViewBinding(LayoutInflater.from(context).inflate(R.layout.galronex_view_error, this, true))

    /** The size of the antibot and custom error icons. */
    val iconSize: Int = resources.getDimensionPixelSize(R.dimen.galronex_error_icon_size)
}
