/*
 * Common base for stores that exposes the preference factory their subclasses build.
 */
package ru.renlero.flex.base.data.sharedpreferences.base

import ru.renlero.flex.base.data.Store

abstract class BaseSharedPreferences : Store {

    abstract val preferences: SharedPreferencesFactory

}
