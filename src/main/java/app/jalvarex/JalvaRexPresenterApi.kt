/*
 * Presenter contract for JalvaRexView with fragment lifecycle hooks, view attach and detach, and
 * an isValmeZoAvailable query; attachView is declared to throw IOException and ParseException.
 */
package app.jalvarex

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

interface JalvaRexPresenterApi : BaseContractPresenter<JalvaRexView> {

    fun onFragmentCreated()
    @Throws(IOException::class, ParseException::class)
    override fun attachView(view: JalvaRexView)
    override fun detachView()
    fun onFragmentDestroyed()

    fun isValmeZoAvailable(): Boolean
}
