package prefs

import app.settings.Preference

/** True when the stored value differs from the preference's default (see app.rx2's property). */
fun <T : Any> Preference<T>.hasNonDefaultValue(): Boolean = value != defaultValue
