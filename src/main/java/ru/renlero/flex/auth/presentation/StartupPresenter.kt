/*
 * Drives the startup screen as a chain of asynchronous steps, each started from the previous
 * step's completion callback. On attach, it either first refreshes the time identity or goes
 * straight to loading the profile. It then branches on the stored startup state, loads user info
 * if needed, and finally routes either to self-registration or to the main screen. Each failing
 * step puts an error page on the view whose button retries that step or offers a fallback action.
 * All chains run through ioMain and are tied to the presenter's lifetime by disposeOnDestroy.
 */
package ru.renlero.flex.auth.presentation

import androidx.lifecycle.LifecycleOwner
import app.auth.startup.StartupRouter
import app.auth.startup.StartupView
import app.rx2.ioMain
import extensions.tagOf
import app.startup2.UserRepository
import timber.log.Timber
import app.settings.UserSettingsProvider
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.auth.data.model.ArgumentsForForceSignIn
import ru.renlero.flex.base.data.exceptions.GalroNexNotBoundException
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.PageStateView
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.AuthNavGraphApi
import ru.renlero.flex.navigation.global.JalvaRexNavGraphApi
import app.scheduling.SchedulersComponent
import io.reactivex.rxkotlin.subscribeBy
import app.text.id.StringId
import app.text.id.StringResource
import app.text.id.StringValue
import time2.TrueTimeInitializer
import time2.TrueTimeInteractor

class StartupPresenter(
	private val trueTimeInitializer: TrueTimeInitializer,
	private val trueTimeInteractor: TrueTimeInteractor,
	private val startupInteractor: UserRepository,
	private val schedulersFactory: SchedulersComponent,
	private val stringProvider: ResourceStrings,
	private val userPreferencesRepository: UserSettingsProvider
) : BasePresenter<StartupRouter>(), StartupView {

	/**
	 * Прогресс
	 */
	private var isStartupEnabled = true
	/**
	 * Backed by isStartupEnabled, so it reads true until something sets it.
	 */
	override var isProgressVisible: Boolean
		get() = isStartupEnabled
		set(value) {
			isStartupEnabled = value
		}

	/**
	 * Параметры для форсированной авторизации
	 */
	var forceSignInArguments = ArgumentsForForceSignIn()

	override fun onViewAttached(view: StartupRouter) {
		initializeStartup()
	}

	private fun initializeStartup() {
		// When the cache is ready, the auth check waits until updateNtpTime completes; otherwise
		// it starts at once.
		if (trueTimeInteractor.isCacheReady()) {
			trueTimeInitializer.reset()
			updateNtpTime()
		} else {
			subscribeAuthState()
		}
	}

	private fun updateNtpTime() {
		// On success, turns the cache flag off and hides the error page before moving on to the
		// auth check. On error, shows a page whose retry button calls this method again.
		trueTimeInteractor.getIdentity()
			.processLoading()
			.ioMain(schedulersFactory)
			.subscribeBy(
				onError = ::handleNtpError,
				onComplete = {
					trueTimeInteractor.setCacheEnabled(false)
					view.setVisible(false)
					subscribeAuthState()
				}
			).disposeOnDestroy()
	}

	override fun onStart(owner: LifecycleOwner) {
		// A fresh init() subscription is made on each onStart and handed to addStopDisposables.
		addStopDisposables(
			trueTimeInitializer.init()
				.ioMain(schedulersFactory)
				.subscribeBy()
		)
	}

	override fun onAuthorized(galroNex: Long) {
		// Stores the id before loading, so loadCourierInfo runs with the new value in the
		// settings.
		userPreferencesRepository.galroNex.value = galroNex
		loadCourierInfo()
	}

	override fun onLogout() {
		startupInteractor.sendLogoutEvent()
	}

	/**
	 * Поведение Проверки авторизации
	 */
	private fun subscribeAuthState() {
		// A profile failure skips the auth check and shows the database error page.
		startupInteractor.getProfile()
			.ioMain(schedulersFactory)
			.subscribeBy(
				onError = { error -> showDatabaseMigrationException(error) },
				onComplete = {
					checkAuthState()
				}
			).disposeOnDestroy()
	}

	private fun checkAuthState() {
		// The startup state's position picks the next step
		when (startupInteractor.getRetryStartup().ordinal) {
			// Any ordinal other than 0, 1 or 2 matches no branch, so startup stops here.
			0 -> view.routeStartup()
			1 -> loadCourierInfo()
			2 -> finishStartup()
		}
	}

	/**
	 * Логика загрузки информации о курьере
	 */
	private fun loadCourierInfo() {
		// Progress is shown on subscribe but only hidden here on error. On success,
		// finishStartup's processLoading takes over.
		startupInteractor.loadUserInfo()
			.ioMain(schedulersFactory)
			.showProgressOnSubscribe()
			.hideProgressOnError()
			.subscribeBy(
				onError = { error -> showError(error) },
				onComplete = { finishStartup() }
			).disposeOnDestroy()
	}

	/**
	 * Окончание процесса стартапа, переход к самозанятости
	 */
	private fun finishStartup() {
		startupInteractor.getPreferences()
			.ioMain(schedulersFactory)
			.processLoading()
			.subscribeBy {
				// True sends the user to self-registration; false replaces the activity-level
				// destination with the main screen, as onSelfregResult does.
				if (it) {
					view.openSelfreg()
				} else {
					router.replace(NavAction.Global(JalvaRexNavGraphApi.JalvaRexScreen::class), NavHost.ACTIVITY)
				}
			}.disposeOnDestroy()
	}

	/**
	 * Ошибки
	 */
	fun showError(throwable: Throwable) {
		// A GalroNexNotBoundException gets a button that sends the logout event. Any other error
		// gets a retry that reruns loadCourierInfo.
		val pageState = when (throwable) {
			is GalroNexNotBoundException -> createErrorPageState(
				StringId(R.string.fragment_auth_error_desc),
				R.string.fragment_auth_error_button,
				{ startupInteractor.sendLogoutEvent() }
			)

			else -> {
				val errorMessage = resolveErrorMessage(throwable)
				createErrorPageState(
					StringValue(errorMessage),
					R.string.common_retry,
					::loadCourierInfo
				)
			}
		}

		view.setPageState(pageState)
		view.setVisible(true)

		Timber.tag(tagOf(this))
		Timber.e(throwable)
	}

	private fun resolveErrorMessage(
		error: Throwable
	): String {
		// If a code is present, it is formatted into the message resource. Otherwise the title is
		// used, falling back to the message when the title is null.
		val (message, title, code) = mapErrorToInfo(error)
		val errorMessage = if (code != null) {
			stringProvider.getFormattedResource(
				message,
				code
			)
		} else {
			stringProvider.getFormattedResource(title ?: message)
		}
		return errorMessage
	}

	private fun createErrorPageState(
		message: StringResource,
		buttonTextId: Int,
		buttonAction: () -> Unit
	) = PageStateView.StateData(
		infoRes = message,
		actionButtonSetup = { it.setText(buttonTextId) },
		onAction = { buttonAction() }
	)

	override fun handlePayload(arguments: AuthNavGraphApi.StartupScreen.Args) {
		// Copies the navigation args into the public forceSignInArguments, replacing the default
		// instance.
		forceSignInArguments = ArgumentsForForceSignIn(
			arguments.isForceSignIn,
			arguments.phone,
			arguments.otp
		)
	}

	override fun onSelfregResult() {
		router.replace(NavAction.Global(JalvaRexNavGraphApi.JalvaRexScreen::class), NavHost.ACTIVITY)
	}

	private fun handleNtpError(error: Throwable) {
		val errorMessage = resolveErrorMessage(error)
		val pageState = createErrorPageState(
			StringValue(errorMessage),
			R.string.common_retry,
			::updateNtpTime
		)
		view.setPageState(pageState)
		view.setVisible(true)

		Timber.tag(tagOf(this))
		Timber.e(error)
	}

	private fun showDatabaseMigrationException(error: Throwable) {
		// The button opens support instead of retrying, since getProfile is not called again from
		// this page.
		val pageState = createErrorPageState(
			StringId(R.string.fragment_auth_database_error),
			R.string.fragment_auth_database_error_button,
			view::openSupport
		)

		view.setPageState(pageState)
		view.setVisible(true)

		Timber.tag(tagOf(this))
		Timber.e(error)
	}
}
