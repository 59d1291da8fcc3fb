/*
 * Shows an offer that the user must accept or decline, inside a toolbar screen built on the shared
 * MVP fragment base. initNavigator builds the presenter's dependencies by hand: Retrofit feeds the
 * agreements API, the API and helpers feed the data provider, that feeds the service, and the
 * service feeds the presenter factory handed to the base class. The presenter then drives the view
 * through setButtonsEnabled, showWarningDialog and openUrl. Button listeners are attached in
 * onScreenResumed, and the Rx click subscriptions are registered through addPauseDisposables.
 */
package ru.renlero.flex.agreements.presentation.offer

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewmodel.CreationExtras
import databinding.FragmentOfferBinding
import app.injection.findComponentDependencies
import app.agreements.di.AgreementsApiFactory
import app.agreements.di.AgreementsDataProvider
import app.agreements.di.ContextProvider
import app.agreements.di.RetrofitProvider
import app.agreements.di.RouterProvider
import app.agreements.di.ServiceProvider
import app.agreements.di.UnknownErrorSenderProvider
import app.agreements.di.UserPreferencesRepositoryProvider
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyRaw_MapperToPersonalDataPolicy_Factory
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse_MapperToPersonalDataPolicy_Factory
import ru.renlero.flex.agreements.injection.AgreementsComponent
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.navigator.Navigator

class OfferFragment : MvpToolbarFragment<OfferView, OfferPresenter>(), OfferView {

    /**
     * The binding wraps the view inflated from layoutId, so it can only be used once that view
     * exists.
     */
    private val binding: FragmentOfferBinding by viewBindingDelegate(FragmentOfferBinding::bind)

    
    override var actionBarShown: Boolean = true

    override val titleResId: Int = R.string.fragment_offer_toolbar_title

    override val layoutId: Int = R.layout.fragment_offer

    /**
     * No creation extras are supplied to ViewModel factories created for this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onViewReady() {
        setTitle(R.string.fragment_offer_toolbar_title)
    }

    // The presenter's dependency graph is assembled by hand from the component dependencies.
    override fun initNavigator() {
        // The component dependencies are looked up by class key, and the cast throws if no entry
        // is registered for AgreementsComponent.Dependencies.
        val dependencies = findComponentDependencies(this)[AgreementsComponent.Dependencies::class.java] as AgreementsComponent.Dependencies
        val retrofitProvider = RetrofitProvider(dependencies)
        val agreementsApiFactory = AgreementsApiFactory(retrofitProvider, 0)
        val userPreferencesRepositoryProvider = UserPreferencesRepositoryProvider(dependencies)
        val policyMapperFactory = PersonalDataPolicyResponse_MapperToPersonalDataPolicy_Factory.create(
            PersonalDataPolicyRaw_MapperToPersonalDataPolicy_Factory.create()
        )
        val debugSharedPreferencesFactory = DebugSharedPreferences_Factory.create(ContextProvider(dependencies))
        // Each provider wraps the ones built before it, so this order must hold: the API,
        // preferences repository, policy mapper and debug preferences must all exist before the
        // data provider.
        val agreementsDataProvider = AgreementsDataProvider(
            agreementsApiFactory as javax.inject.Provider<ru.renlero.flex.agreements.data.AgreementsApi>,
            userPreferencesRepositoryProvider,
            policyMapperFactory,
            debugSharedPreferencesFactory,
        )
        val serviceProvider = ServiceProvider(agreementsDataProvider, 0)
        val routerProvider = RouterProvider(dependencies)
        val unknownErrorSenderProvider = UnknownErrorSenderProvider(dependencies)
        // The presenter factory takes the service, the unknown-error sender and the router.
        val offerPresenterProvider = OfferPresenterFactory(serviceProvider, unknownErrorSenderProvider, routerProvider)
        // A new Navigator is created on each call.
        navigator = Navigator()
        // The same factory instance serves both presenterProvider and basePresenterProvider, so
        // both give presenters built from one graph.
        presenterProvider = offerPresenterProvider as javax.inject.Provider<OfferPresenter>
        basePresenterProvider = offerPresenterProvider as javax.inject.Provider<OfferPresenter>
    }

    /**
     * Agree and decline are always enabled or disabled together.
     */
    override fun setButtonsEnabled(isEnable: Boolean) {
        binding.buttonAgreeOffer.isEnabled = isEnable
        binding.buttonDisagreeOffer.isEnabled = isEnable
    }

    override fun showWarningDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_Colored_CenterTitle)
        builder.setIcon(R.drawable.ic_danger)
        builder.setTitle(R.string.fragment_offer_alert_dialogue_title)
        // The app name is formatted into the dialog message as a string argument.
        builder.setMessage(getString(R.string.fragment_offer_alert_dialogue_content, getString(R.string.app_name)))
        // The positive button has no listener, so pressing it only dismisses the dialog.
        builder.setPositiveButton(R.string.fragment_offer_alert_dialogue_button, null)
        builder.show()
    }

    /**
     * Satisfies OfferView by calling the base fragment's openUrl.
     */
    override fun openUrl(url: String) {
        super.openUrl(url)
    }

    override fun onScreenResumed() {
        // The offer button uses a plain listener and calls openVersions. The decline button is
        // wired to presenter.onBackPressed, so declining behaves like going back.
        binding.buttonOpenOffer.setOnClickListener { presenter.openVersions() }
        addPauseDisposables(
            binding.buttonAgreeOffer.clicks2(presenter::acceptOffer),
            binding.buttonDisagreeOffer.clicks2(presenter::onBackPressed),
        )
    }
}
