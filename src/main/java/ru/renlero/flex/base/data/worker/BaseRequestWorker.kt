/*
 * Adds a login check and HTTP status handling on top of BaseWorker. When login is required and the
 * user is logged out, getWork is never called and the run goes straight to handleError as an
 * unauthorized error. Other errors from the work also reach handleError, which sorts HTTP failures
 * by status code and passes the rest to BaseWorker.
 */
package ru.renlero.flex.base.data.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.HttpException
import ru.renlero.flex.base.data.exceptions.UserUnauthorizedException
import app.settings.UserSettingsProvider

abstract class BaseRequestWorker<T>(context: Context, workerParams: WorkerParameters) : BaseWorker<T>(context, workerParams) {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var userPreferencesRepository: UserSettingsProvider

    open val isNeedUserAuth = true

    override fun createWork(): Single<Result> {
        return if (isNeedUserAuth && !userPreferencesRepository.isUserLoggedIn.value) {
            // Routing the error through handleError makes it a retry, which keeps the stored input
            // data for the next run.
            Single.error<Result>(UserUnauthorizedException()).onErrorReturn(::handleError)
        } else {
            super.createWork()
        }
    }

    override fun handleError(error: Throwable): Result {
        return when (error) {
            is UserUnauthorizedException -> retry("User unauthorized", error)
            is HttpException -> handleHttpException(error)
            else -> super.handleError(error)
        }
    }

    private fun handleHttpException(httpException: HttpException): Result {
        return when (val statusCode = httpException.code()) {
            // A 409 conflict counts as done: complete deletes the stored input data and reports
            // success.
            409 -> complete()

            400,
            401,
            403,
            499,
            500,
            502,
            503,
            504,
            -> retry("Failed request.", httpException, httpException.code())

            else -> fail("Failed request.", httpException, statusCode)
        }
    }
}
