/*
 * Retrofit endpoint that fetches the survey description as one SurveyRaw per call.
 */
package ru.renlero.flex.feedback.data

import io.reactivex.Single
import retrofit2.http.GET
import ru.renlero.flex.feedback.data.model.SurveyRaw

interface FeedbackApi {

    @GET("v1/survey")
    fun getSurveyLink(): Single<SurveyRaw>
}
