/*
 * Supplies the survey link by returning the flow source's Single unchanged.
 */
package app.feedback2

import io.reactivex.Single

internal class FeedbackSurveyLinkProvider(
    private val feedbackRepository: SurveyLinkFlowSource
): SurveyLinkSource {
    override fun getSurveyLink(): Single<String> {
        return feedbackRepository.getSurveyLink()
    }
}
