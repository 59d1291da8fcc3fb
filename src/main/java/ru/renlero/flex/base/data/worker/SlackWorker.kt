package ru.renlero.flex.base.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import app.injection.DependencyProvider
import io.reactivex.Single
import javax.inject.Inject
import ru.renlero.flex.base.data.SlackApi
import ru.renlero.flex.base.data.model.slack.SendSlackMessageRequest
import ru.renlero.flex.base.injection.components.BaseComponent

class SlackWorker(
    context: Context,
    workerParams: WorkerParameters,
) : BaseRequestWorker<Boolean>(context, workerParams) {

    override val tag: String = "Slack"

    @Inject
    lateinit var slackApi: SlackApi

    override fun getWork(): Single<Boolean> {
        val data = getWorkInputData()
        val reportId = data[KEY_SLACK_REPORT_ID]
        val content = data[KEY_SLACK_CONTENT]
        val channel = data[KEY_SLACK_CHANNEL]

        // Any missing key gives a NullPointerException, which BaseWorker fails without retry,
        // clearing the input data.
        return if (reportId != null && content != null && channel != null) {
            slackApi.sendMessage(SendSlackMessageRequest(reportId, channel, content)).toSingleDefault(true)
        } else {
            Single.error(NullPointerException("Missing data: content=$content or reportId=$reportId or channel=$channel"))
        }
    }

    /**
     * Fills the lateinit fields of this class and both base classes; runs from init, before
     * createWork can read them.
     */
    override fun onInject() {
        val dependencies = DependencyProvider.getContextDependencies(this)[BaseComponent.Dependencies::class.java]
            as BaseComponent.Dependencies

        // Each provided dependency is null-checked before it is injected
        val preferences = dependencies.workerPreferences()
        Preconditions.checkNotNullFromComponent(preferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, preferences)

        val gsonInstance = dependencies.gson()
        Preconditions.checkNotNullFromComponent(gsonInstance)
        BaseRequestWorker_MembersInjector.injectGson(this, gsonInstance)

        val repository = dependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(repository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, repository)

        val retrofit = dependencies.retrofit()
        Preconditions.checkNotNullFromComponent(retrofit)
        // The API is built from the provided Retrofit instance on every injection.
        val api = retrofit.create(SlackApi::class.java)
        Preconditions.checkNotNull(api)
        SlackWorker_MembersInjector.injectSlackApi(this, api)
    }

    /**
     * Runs after the base constructors, so overriding members of this class are already
     * initialised.
     */
    init {
        onInject()
    }

    companion object {
        const val KEY_SLACK_CONTENT = "KEY_SLACK_CONTENT"
        const val KEY_SLACK_REPORT_ID = "KEY_SLACK_REPORT_ID"
        const val KEY_SLACK_CHANNEL = "KEY_SLACK_CHANNEL"
    }
}
