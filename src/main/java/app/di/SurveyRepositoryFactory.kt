/*
 * Creates a SurveyLinkRepository from a FeedbackApi and a SurveyRaw.MapperToLink, with both
 * factories held as plain providers.
 */
package app.di

import app.feedback.SurveyLinkRepository
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.feedback.data.FeedbackApi
import ru.renlero.flex.feedback.data.model.SurveyRaw
import ru.renlero.flex.feedback.data.model.SurveyRaw_MapperToLink_Factory

class SurveyRepositoryFactory(
    feedbackApiFactory: FeedbackApiFactory,
    mapperToLinkFactory: SurveyRaw_MapperToLink_Factory
) : Factory<SurveyLinkRepository> {
    val feedbackApiProvider: Provider<FeedbackApi> = feedbackApiFactory
    val mapperToLinkProvider: Provider<SurveyRaw.MapperToLink> = mapperToLinkFactory

    /**
     * Each call asks both providers again and builds a new repository, so nothing is cached here.
     */
    override fun get(): SurveyLinkRepository = SurveyLinkRepository(
        feedbackApiProvider.get(),
        mapperToLinkProvider.get()
    )
}
