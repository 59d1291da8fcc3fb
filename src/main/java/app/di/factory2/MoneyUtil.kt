package app.di.factory2

import android.content.Context

/**
 * The context-bound money helper that the tax check screens are handed; they call none of its members yet.
 */
class MoneyUtil(val context: Context)
