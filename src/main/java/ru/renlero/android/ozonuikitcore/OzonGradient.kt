package ru.renlero.android.ozonuikitcore

import color.GradientDirection

/** A background gradient of the UI kit: the colour tokens it runs through, in [direction]. */
class OzonGradient(val colorTokens: List<String>, val direction: GradientDirection?)
