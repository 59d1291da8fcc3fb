package app.feedback2

import app.feedback.SurveyLinkRepository
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renlero.flex.feedback.data.FeedbackApi
import ru.renlero.flex.feedback.data.model.SurveyRaw

/** Survey job: the survey link comes from the stand-in's `v1/survey` through the app's repository. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSurveyLinkProviderTest {

    @Test
    fun surveyLinkIsFetchedFromTheServer() {
        val repository = SurveyLinkRepository(LocalBackend.api(FeedbackApi::class.java), SurveyRaw.MapperToLink())
        assertEquals("https://example.invalid/survey", FeedbackSurveyLinkProvider(repository).getSurveyLink().blockingGet())
    }
}
