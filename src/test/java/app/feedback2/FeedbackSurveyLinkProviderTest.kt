/*
 * Wires SurveyPresenter to FeedbackSurveyLinkProvider over SurveyLinkRepository, which reads
 * FeedbackApi from LocalBackend and maps the raw survey with SurveyRaw.MapperToLink. A dynamic
 * proxy stands in as the view and records only openSurvey's argument. After the click the test
 * pumps the main looper until a link is recorded or five seconds pass.
 */
package app.feedback2

import app.feedback.SurveyLinkRepository
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.feedback.data.FeedbackApi
import ru.renlero.flex.feedback.data.model.SurveyRaw
import ru.renlero.flex.feedback.presentation.survey.SurveyPresenter
import ru.renlero.flex.feedback.presentation.survey.SurveyView
import java.lang.reflect.Proxy

/** Survey job: the survey button fetches the stand-in's `v1/survey` and the presenter opens its page. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSurveyLinkProviderTest {

    @Test
    fun surveyButtonOpensTheLinkFromTheServer() {
        val opened = mutableListOf<Any?>()
        // Every call other than openSurvey does nothing and returns null.
        val view = Proxy.newProxyInstance(SurveyView::class.java.classLoader, arrayOf(SurveyView::class.java)) { _, method, args ->
            if (method.name == "openSurvey") opened += args[0]
            null
        } as SurveyView
        val repository = SurveyLinkRepository(LocalBackend.api(FeedbackApi::class.java), SurveyRaw.MapperToLink())
        val presenter = SurveyPresenter(FeedbackSurveyLinkProvider(repository))
        presenter.attachView(view)

        presenter.onSurveyButtonClick()
        val deadline = System.currentTimeMillis() + 5000
        // Each round idles the main looper, so anything posted to it runs, then sleeps 20 ms; the
        // loop ends at the first recorded link or after five seconds.
        while (opened.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // Exactly one opening is expected, carrying the link the server returned.
        assertEquals(listOf("https://example.invalid/survey"), opened)
    }
}
