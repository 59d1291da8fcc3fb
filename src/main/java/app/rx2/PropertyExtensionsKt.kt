/*
 * Holds the epoch as a Date and tests a preference against its default.
 */
package app.rx2

import app.settings.Preference
import java.util.Date

val epochDate: Date = Date(0L)

val <T: Any>Preference<T>.hasNonDefaultValue: Boolean get() {
  return value != defaultValue
}
