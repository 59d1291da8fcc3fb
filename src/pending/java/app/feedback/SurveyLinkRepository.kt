package app.feedback

import app.feedback2.SurveyLinkFlowSource
import operators.MappedSingleValue
import ru.renlero.flex.feedback.data.FeedbackApi
import ru.renlero.flex.feedback.data.model.SurveyRaw

class SurveyLinkRepository(
    val feedbackApi: FeedbackApi,
    val mapperToLink: SurveyRaw.MapperToLink
) : SurveyLinkFlowSource {
    @Suppress("UNCHECKED_CAST")
    override fun getSurveyLink(): MappedSingleValue<Any, Any> {
        val surveyLink = feedbackApi.getSurveyLink()
        // Kind 0 makes the adapter cast each mapped link to String.
        return MappedSingleValue<Any, Any>(surveyLink, MappingAdapter(0, mapperToLink as (Any) -> Any))
    }
}
