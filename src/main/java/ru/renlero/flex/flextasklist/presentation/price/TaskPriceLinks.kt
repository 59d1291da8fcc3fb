package ru.renlero.flex.flextasklist.presentation.price

import androidx.fragment.app.Fragment
import ru.renlero.flex.flextasklist.presentation.map.openExternalLink

/** A link in the price text opens outside the app. */
internal fun Fragment.openLink(url: String) = openExternalLink(url)
