package returns

import app.delivery3.TaskStateInteractor
import app.factory.ResourceStrings
import dagger.internal.Factory
import javax.inject.Provider
import reporting.UnknownErrorSender
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.tasks.presentation.clientreturn.detail.ReturnDetailPresenter

/**
 * The tasks module's factory of the client return detail presenter (the module asks for it with
 * id 1): each get() builds a new presenter over the strings and the task interactor, then gives it
 * the error sender and the router.
 */
class ReturnDetailPresenterFactory(
    private val stringProvider: Provider<ResourceStrings>,
    private val tasksDetailInteractor: Provider<TaskStateInteractor>,
    private val unknownErrorSender: Provider<UnknownErrorSender>,
    private val router: Provider<Router>,
    val id: Int
) : Factory<ReturnDetailPresenter> {

    override fun get(): ReturnDetailPresenter =
        ReturnDetailPresenter(stringProvider.get(), tasksDetailInteractor.get()).also {
            BasePresenter_MembersInjector.injectNavigator(it, unknownErrorSender.get())
            it.router = router.get()
        }
}
