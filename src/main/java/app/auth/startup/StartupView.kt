/*
 * Presenter contract attached to a StartupRouter: it receives the signed-in user id, logout and
 * self-registration results, and navigation arguments. The @Throws annotation declares the
 * attachView exceptions for Java callers.
 */
package app.auth.startup

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.navigation.global.AuthNavGraphApi

interface StartupView : BaseContractPresenter<StartupRouter> {

  fun onAuthorized(galroNex: Long)

  fun onLogout()

  fun onSelfregResult()

  fun handlePayload(arguments: AuthNavGraphApi.StartupScreen.Args)

  @Throws(IOException::class, ParseException::class)
  override fun attachView(view: StartupRouter)

  override fun detachView()
}
