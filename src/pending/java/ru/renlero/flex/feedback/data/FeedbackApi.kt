package ru.renlero.flex.feedback.data

import id.x_2
import retrofit2.http.GET
import ru.renlero.flex.feedback.data.model.SurveyRaw

interface FeedbackApi {

    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @GET("v1/survey")
    fun getSurveyLink(): x_2<SurveyRaw>
}
