/*
 * Background worker that sets the learning-notice flag on only when the learning app cannot be
 * launched on this device. Its dependencies come from AccountComponent in onInject. The init block
 * runs onInject so the lateinit fields are set before getWork reads them. getWork fails with
 * UserUnauthorizedException when no user is logged in. handleError turns every failure into a
 * retry and logs all failures except that exception.
 */
package ru.renlero.flex.account.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import extensions.tagOf
import app.injection.DependencyProvider
import app.settings.UserSettingsProvider
import io.reactivex.Single
import ru.renlero.flex.account.injection.AccountComponent
import ru.renlero.flex.base.data.exceptions.UserUnauthorizedException
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.worker.BaseWorker
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.base.domain.model.AppPackage
import timber.log.Timber

class OzonLearningNotifyWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : BaseWorker<Boolean>(context, workerParams) {

    override val tag: String = "TAG_OZON_LEARNING_WORKER"
    private lateinit var userPreferencesRepository: UserSettingsProvider
    private lateinit var appSystemSharedPreferences: AppSystemSharedPreferences

    init {
        onInject()
    }

    override fun getWork(): Single<Boolean> {
        // isUserLoggedIn is read once per run, and the flag is left untouched while the user is
        // logged out.
        return if (!userPreferencesRepository.isUserLoggedIn.value) {
            Single.error(UserUnauthorizedException())
        } else {
            val packageManager = context.packageManager
            val packageName = AppPackage("com.equeo.ozon")

            // The notice is shown only while the learning app is not installed
            val appInstalled = packageManager.getLaunchIntentForPackage(packageName.value) != null
            appSystemSharedPreferences.isShowOzonLearningNotice.value = !appInstalled
            Single.just(true)
        }
    }

    override fun handleError(error: Throwable): Result {
        if (error !is UserUnauthorizedException) {
            Timber.Forest.tag(tagOf(this))
            Timber.Forest.e(error)
        }
        return Result.retry()
    }

    override fun onInject() {
        val app =
            DependencyProvider.getContextDependencies(this)[AccountComponent.Dependencies::class.java] as AccountComponent.Dependencies
        val component = AccountComponent(app).appComponent
        BaseWorker_MembersInjector.injectWorkerPreferences(this, component.workerPreferences())
        userPreferencesRepository = component.userPreferencesRepository()
        appSystemSharedPreferences = component.getSharedPreferences()
    }
}
