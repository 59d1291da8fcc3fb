package ru.renlero.flex.agreements.presentation.policy

import annotations.Traced
import app.agreement.AgreementsInteractor
import extensions.applyCompletableSchedulers
import extensions.applySingleSchedulers
import ie.d
import ie.e
import kotlin.reflect.KFunction
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavHost

class PersonalDataPolicyPresenter(private val agreementsInteractor: AgreementsInteractor) : BasePresenter<PersonalDataPolicyView>(), PersonalDataPolicyPresenterContract {

    /**
     * Stays -1 until the policy loads, and confirm uses whatever value is here.
     */
    private var agreementId: Long = -1L

    private var progressVisible: Boolean = true

    /**
     * Retry repeats the policy load.
     */
    override val retryAction: KFunction<Unit> = ::getUpdateInfo

    override fun attachView(view: PersonalDataPolicyView) {
        // Every attach starts a new load.
        getUpdateInfo()
    }

    @Traced
    private fun getUpdateInfo() {
        // An error goes to showError. On success the id is stored and progress is turned off
        // before the text is shown.
        val disposable = withProgress(agreementsInteractor.get().applySingleSchedulers())
            .e(::showError) { policy ->
                agreementId = policy.id
                setProgressVisible(false)
                view.setVisible(false)
                view.showPolicyText(policy.text)
            }
        addDestroyDisposable(disposable)
    }

    override fun onAgreeClick() {
        // Blocking progress covers the confirm call, and success closes the parent fragment.
        val disposable = withBlockingProgress(agreementsInteractor.confirm(agreementId).applyCompletableSchedulers())
            .d(::showError) {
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

    override fun isProgressVisible(): Boolean = progressVisible

    override fun setProgressVisible(value: Boolean) {
        progressVisible = value
    }
}
