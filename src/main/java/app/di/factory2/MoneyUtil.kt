package app.di.factory2

import android.content.Context

/** Money amounts shown to the courier; the previews and tax checks hold one made over the app context. */
class MoneyUtil(private val context: Context)
