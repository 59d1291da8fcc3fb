/*
 * Holds the survey response's nullable url and maps it to a plain String link.
 */
package ru.renlero.flex.feedback.data.model

import javax.inject.Inject
import ru.renlero.flex.base.data.EssentialMapper

class SurveyRaw(
    val url: String?
) {

    class MapperToLink @Inject constructor() : EssentialMapper<SurveyRaw, String>() {

        override fun findMissedParams(raw: SurveyRaw) {
            nullCheck(raw::url)
        }

        override fun applyMap(raw: SurveyRaw): String {
            // The !! throws NullPointerException when url is null.
            return raw.url!!
        }
    }
}
