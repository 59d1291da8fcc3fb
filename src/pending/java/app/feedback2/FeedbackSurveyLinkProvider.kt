package app.feedback2

import id.x_2

internal class FeedbackSurveyLinkProvider(
    private val feedbackRepository: SurveyLinkFlowSource
): SurveyLinkSource {
    /**
     * Returns the repository's survey link as-is; no caching or transformation happens here.
     */
    override fun getSurveyLink(): x_2<String> {
        return feedbackRepository.getSurveyLink()
    }
}
