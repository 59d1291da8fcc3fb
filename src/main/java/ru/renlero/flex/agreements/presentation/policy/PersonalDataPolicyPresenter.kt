/*
 * Loads the personal data policy when a view attaches and submits the user's agreement to it.
 * getUpdateInfo fetches the policy with progress shown, stores its id and shows its text. The same
 * method also serves as retryAction. onAgreeClick confirms the stored id with blocking progress
 * and finishes the parent fragment on success. Both subscriptions are tied to the presenter's
 * destroy lifecycle.
 */
package ru.renlero.flex.agreements.presentation.policy

import annotations.Traced
import app.agreement.AgreementsInteractor
import io.reactivex.rxkotlin.subscribeBy
import app.rx2.ioMain
import app.rx2.ioMain
import kotlin.reflect.KFunction
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavHost

class PersonalDataPolicyPresenter(private val agreementsInteractor: AgreementsInteractor) : BasePresenter<PersonalDataPolicyView>(), PersonalDataPolicyPresenterContract {

    /**
     * Holds -1 until a policy loads. onAgreeClick sends whatever value is stored here.
     */
    private var agreementId: Long = -1L

    private var progressVisible: Boolean = true

    /**
     * A retry repeats the whole policy load.
     */
    override val retryAction: (() -> Unit)? = ::getUpdateInfo

    override fun onViewAttached(view: PersonalDataPolicyView) {
        getUpdateInfo()
    }

    @Traced
    private fun getUpdateInfo() {
        // An error goes to handleError. On success the id is stored and progress is turned off
        // before the text is shown.
        val disposable = withProgress(agreementsInteractor.get().ioMain())
            .subscribeBy(::handleError) { policy ->
                agreementId = policy.id
                isProgressVisible = false
                view.setVisible(false)
                view.showPolicyText(policy.text)
            }
        addDestroyDisposable(disposable)
    }

    override fun onAgreeClick() {
        val disposable = withBlockingProgress(agreementsInteractor.confirm(agreementId).ioMain())
            .subscribeBy(::handleError) {
                // After a successful confirm, the parent fragment hosting this screen is closed.
                router.finish(NavHost.PARENT_FRAGMENT)
            }
        addDestroyDisposable(disposable)
    }

    override fun onDisagreeClick() {
        view.closeView()
    }

    override fun onPolicyLinkClick() {
        view.openLink("https://docs.example/legal/personal-data/")
    }

    /**
     * Backed by progressVisible, which starts as true.
     */
    override var isProgressVisible: Boolean
        get() = progressVisible
        set(value) {
            progressVisible = value
        }
}
