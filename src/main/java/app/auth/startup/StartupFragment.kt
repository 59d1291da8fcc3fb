/*
 * Startup screen that picks between OTP sign-in and the self-registration welcome flow, launching
 * SelfregActivity and AuthFlowActivity and reporting the signed-in user id to the presenter.
 * Results come back through global callbacks stored on AppHooks and AppModules, so each launch
 * replaces the callbacks set by the previous one. A failed sign-in or auth flow reopens the
 * welcome screen, which can loop until sign-in succeeds.
 */
package app.auth.startup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.AnalyticsTracker
import app.auth.AppModules
import app.config.AppHooks
import app.injection.DependencyProvider
import app.rx2.getAppSettingsIntent
import auth.bravavia.BravaViaState
import ru.renlero.flex.R
import ru.renlero.flex.analytics.domain.OzonTrackerIsNotInitializedException
import ru.renlero.flex.auth.injection.AuthComponent
import ru.renlero.flex.auth.injection.DaggerAuthComponent
import ru.renlero.flex.auth.presentation.StartupPresenter
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.selfreg.main.SelfregActivity
import ru.renlero.id.jalsano.main.AuthFlowActivity
import ru.renlero.tracker.performance.MetricType

class StartupFragment : MvpToolbarFragment<StartupRouter, StartupPresenter>(), StartupRouter {

  /**
   * Backing value for actionBarShown; it only stores the flag.
   */
  private var progressVisible = false
  override val defaultViewModelCreationExtras: CreationExtras
    get() = CreationExtras.Empty

  override val layoutId: Int = R.layout.fragment_startup
  override val titleResId: Int? = null
  override val childFragmentContainerId: Int
    get() = R.id.main_content

  fun getMenuResId(): Int? = null

  override var actionBarShown: Boolean
    get() = progressVisible
    set(shown) {
    progressVisible = shown
  }

  /**
   * If the dependency lookup yields null or another type, the cast throws and injection fails.
   */
  override fun initNavigator() {
    DaggerAuthComponent
      .builder()
      .dependencies(
        DependencyProvider.getFragmentDependencies(this)[AuthComponent.Dependencies::class.java]
          as AuthComponent.Dependencies
      )
      .build()
      .inject(this)
  }

  /**
   * Force sign-in arguments choose OTP sign-in; otherwise the welcome self-registration screen
   * opens.
   */
  override fun routeStartup() {
    with(presenter.forceSignInArguments) {
      if (isForceSignIn) {
        signInWithOtp()
      } else {
        openSelfregWelcome()
      }
    }
  }

  override fun openSelfreg() {
    val activity = requireActivity()
    // Callbacks are set before the launch so self-registration and logout results reach the
    // presenter.
    AppHooks.registrationCallback = { presenter.onSelfregResult() }
    AppHooks.resetCallback = { presenter.onLogout() }
    val intent = Intent(activity, SelfregActivity::class.java)
    intent.putExtra("is_welcome_screen", false)
    activity.startActivity(intent)
  }

  private fun openSelfregWelcome() {
    val activity = requireActivity()
    val intent = Intent(activity, SelfregActivity::class.java)
    intent.putExtra("is_welcome_screen", true)
    activity.startActivity(intent)
    // When called with an Activity, this starts the auth flow from that Activity rather than from
    // this fragment's.
    AppHooks.activityCallback = { selfregActivity -> openAuthFlow(selfregActivity) }
  }

  private fun openAuthFlow(activity: Activity) {
    // On success the user id is read from the locally stored cookies and passed to onAuthorized.
    AppModules.onResult = { result ->
      if (result.isSignedIn) {
        val userRepository = AppModules.requireConfig().cookieHandler
        presenter.onAuthorized(userRepository.getUserIdFromCookies(userRepository.localCookieDataSource.getCookies()))
      } else {
        openSelfregWelcome()
      }
    }
    activity.startActivity(AuthFlowActivity.createIntent(activity, null, false))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hideActionBar()
    setToolbarTitle(R.string.fragment_auth_title)
  }

  /**
   * Missing tracker throws, so the screen cannot open without analytics; the metric is recorded
   * only when the trace reports started.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Ends the app init time trace
    AnalyticsTracker.ozonTracker?.let { tracker ->
      val trace = tracker.beginTrace("app_init_time_event")
      if (trace.isStarted) {
        trace.putMetric(MetricType.TOTAL_TIME_END)
      }
      tracker.endTrace("app_init_time_event")
    } ?: throw OzonTrackerIsNotInitializedException()
    super.onViewCreated(view, savedInstanceState)
    // A payload is handled only when the arguments bundle has entries; requireArguments throws if
    // there are no arguments at all.
    if (!requireArguments().isEmpty()) {
      presenter.handlePayload(requirePayload())
    }
  }

  override fun openSupport() {
    val intent = requireContext().getAppSettingsIntent()
    startActivity(intent)
  }

  override fun signInWithOtp() {
    val phone = presenter.forceSignInArguments.phone
    val otp = presenter.forceSignInArguments.otp
    // Same result handling as openAuthFlow: success reports the cookie user id, failure reopens
    // the welcome screen.
    val signInCallback: (BravaViaState) -> Unit = { result ->
      if (result.isSuccess) {
        val userRepository = AppModules.requireConfig().cookieHandler
        presenter.onAuthorized(userRepository.getUserIdFromCookies(userRepository.localCookieDataSource.getCookies()))
      } else {
        openSelfregWelcome()
      }
    }

    AppModules.requireConfig().bravaViaInteractor.value.bravaVia(phone = phone, otp = otp, onResult = signInCallback)
  }
}
