/*
 * Wraps a plain SharedPreferences file in the Rx factory. With no file name it opens the
 * package-named default file in private mode, and the mode argument is then not used.
 */
package ru.renlero.flex.base.data.sharedpreferences.base

import android.content.Context

abstract class BaseRxSharedPreferences(
    appContext: Context,
    fileName: String? = null,
    mode: Int = Context.MODE_PRIVATE
) : BaseSharedPreferences() {

    override val preferences: RxSharedPreferencesFactory =
        RxSharedPreferencesFactory(
            when (fileName) {
                null -> appContext.getSharedPreferences(
                    "${appContext.packageName}_preferences", Context.MODE_PRIVATE
                )
                else -> appContext.getSharedPreferences(fileName, mode)
            }
        )
}
