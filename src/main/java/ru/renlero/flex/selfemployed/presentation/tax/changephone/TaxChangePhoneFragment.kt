/*
 * Screen for sending a phone for binding: it builds the self-employed component in initNavigator,
 * takes its presenter from that component's factory, and shows the phone passed in its Args. A tap
 * on connect goes to the presenter, which switches this view between loading and connect states
 * while the request runs and calls onSuccess when binding completes, after which the fragment
 * leaves through the back dispatcher.
 */
package ru.renlero.flex.selfemployed.presentation.tax.changephone

import android.os.Bundle
import android.view.View
import app.injection.findDependencies
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.selfemployed.databinding.FragmentTaxChangePhoneBinding
import ru.renlero.flex.selfemployed.injection.DaggerSelfEmployedComponent
import ru.renlero.flex.selfemployed.injection.SelfEmployedComponent
import ru.renlero.flex.selfemployed.navigation.SelfEmployedNavGraph
import ru.renlero.flex.selfemployed.presentation.tax.checklist.view.TaxPhoneUnboundView

class TaxChangePhoneFragment :
    MvpToolbarFragment<TaxChangePhoneView, TaxChangePhonePresenter>(),
    TaxChangePhoneView{

    override fun initNavigator() {
        // Looks up the module's dependencies by class; the cast throws if the lookup yields null.
        val dependencies = findDependencies()[SelfEmployedComponent.Dependencies::class.java]
            as SelfEmployedComponent.Dependencies
        val component = DaggerSelfEmployedComponent(dependencies)
        navigator = Navigator()
        // The cast is unchecked, so a provider of the wrong type fails only when the presenter is
        // first taken from it.
        @Suppress("UNCHECKED_CAST")
        presenterProvider = component.changePhoneFactory as javax.inject.Provider<TaxChangePhonePresenter>
    }

    private val binding by viewBindingDelegate(FragmentTaxChangePhoneBinding::bind)

    override val layoutId: Int = R.layout.fragment_tax_change_phone
    override val titleResId: Int = R.string.self_employed_change_phone

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.self_employed_change_phone)

        binding.firstStageView.onConnectClicked = presenter::changePhone

        // The phone comes from the navigation payload, not from saved state.
        val phone = requirePayload<SelfEmployedNavGraph.TaxChangePhoneScreen.Args>().phone
        binding.firstStageView.setPhone(phone)
    }

    /**
     * LOADING lasts while the bind request runs; hideProgress puts CONNECT back.
     */
    override fun showProgress() {
        binding.firstStageView.state = TaxPhoneUnboundView.ViewState.LOADING
    }

    override fun hideProgress() {
        binding.firstStageView.state = TaxPhoneUnboundView.ViewState.CONNECT
    }

    /** The phone is bound anew: back to the check list. */
    override fun onSuccess() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
