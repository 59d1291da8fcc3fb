/*
 * Supplies the survey link as a Single by mapping the FeedbackApi response to a String with the
 * injected SurveyRaw.MapperToLink.
 */
package app.feedback

import app.feedback2.SurveyLinkFlowSource
import io.reactivex.Single
import ru.renlero.flex.feedback.data.FeedbackApi
import ru.renlero.flex.feedback.data.model.SurveyRaw

class SurveyLinkRepository(
    val feedbackApi: FeedbackApi,
    val mapperToLink: SurveyRaw.MapperToLink
) : SurveyLinkFlowSource {
    override fun getSurveyLink(): Single<String> {
        val surveyLink = feedbackApi.getSurveyLink()
        return surveyLink.map(mapperToLink)
    }
}
