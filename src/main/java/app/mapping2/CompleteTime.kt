/*
 * Wraps an optional RFC 3339 time string and turns it into an hours-and-minutes text for display.
 */
package app.mapping2

import java.util.Date
import app.rx2.formatDateInRussian
import ru.renlero.flex.base.data.EssentialMapper
import app.di.factory2.Rfc3339Parser

@JvmInline
value class CompleteTime(val completeTime: String?) {

    class CompleteTimeMapper : EssentialMapper<CompleteTime, String>() {
        override fun findMissedParams(model: CompleteTime) {
            model.completeTime
        }

        /**
         * A null time gives an empty string; otherwise Rfc3339Parser turns it into epoch millis,
         * which are formatted with the HH:mm pattern.
         */
        override fun applyMap(model: CompleteTime): String =
            model.completeTime?.let { Date(Rfc3339Parser.parseMillis(it)).formatDateInRussian("HH:mm") } ?: ""
    }
}
