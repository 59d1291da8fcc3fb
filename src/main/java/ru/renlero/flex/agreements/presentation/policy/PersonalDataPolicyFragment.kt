/*
 * Shows the personal data policy screen and relays its actions to the presenter. It builds a
 * conditions text that ends in a colored, clickable link and binds the agree and disagree buttons
 * on each resume. It then displays whatever the presenter asks for: the policy text, a blocking
 * dialog or an external URL. initNavigator builds the presenter provider by hand, chaining the
 * module dependencies through the API factory and data provider into the presenter factory.
 */
package ru.renlero.flex.agreements.presentation.policy

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewmodel.CreationExtras
import app.injection.findDependencies
import app.rx2.clicks2
import app.rx2.getColor
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyRaw_MapperToPersonalDataPolicy_Factory
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse_MapperToPersonalDataPolicy_Factory
import ru.renlero.flex.agreements.databinding.FragmentPersonalDataPolicyBinding
import app.agreements.di.AgreementsApiFactory
import ru.renlero.flex.agreements.injection.AgreementsComponent
import app.agreements.di.AgreementsDataProvider
import app.agreements.di.ContextProvider
import app.agreements.di.RetrofitProvider
import app.agreements.di.RouterProvider
import app.agreements.di.ServiceProvider
import app.agreements.di.UnknownErrorSenderProvider
import app.agreements.di.UserPreferencesRepositoryProvider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.navigation.core.navigator.Navigator

class PersonalDataPolicyFragment : BaseMvpFragment<PersonalDataPolicyView, PersonalDataPolicyPresenter>(), PersonalDataPolicyView {

    companion object {
        /**
         * With inclusive-exclusive spans, text inserted at a span's start joins the span, while
         * text appended at its end stays outside it.
         */
        private const val DEFAULT_FLAGS = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    }

    private val binding by viewBindingDelegate(FragmentPersonalDataPolicyBinding::bind)

    override val titleResId = R.string.fragment_personal_data_policy_title

    override val layoutId = R.layout.fragment_personal_data_policy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPolicyText()
    }

    override fun onScreenResumed() {
        with(binding) {
            // The click subscriptions are created again on every resume and are passed to
            // addStopDisposables together.
            addStopDisposables(
                buttonDisagreePolicy clicks2 presenter::onDisagreeClick,
                buttonAgreePolicy clicks2 presenter::onAgreeClick,
            )
        }
    }

    /**
     * Returns empty extras instead of the Fragment defaults, so view model factories receive no
     * application or saved-state owner entries from here.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initNavigator() {
        // The presenter's dependency graph is assembled by hand from the module dependencies
        val dependencies = findDependencies()[AgreementsComponent.Dependencies::class.java]
            as AgreementsComponent.Dependencies
        val apiFactory = AgreementsApiFactory(RetrofitProvider(dependencies), 0)
        // The policy mapper is a chain: the response mapper factory wraps the raw mapper factory,
        // which maps the individual policy entries.
        val dataProvider = AgreementsDataProvider(
            apiFactory as javax.inject.Provider<ru.renlero.flex.agreements.data.AgreementsApi>,
            UserPreferencesRepositoryProvider(dependencies),
            PersonalDataPolicyResponse_MapperToPersonalDataPolicy_Factory.create(
                PersonalDataPolicyRaw_MapperToPersonalDataPolicy_Factory.create()
            ),
            DebugSharedPreferences_Factory.create(ContextProvider(dependencies))
        )
        // The presenter factory gets the service built from dataProvider, plus the error sender
        // and router taken from the module dependencies.
        val presenterFactory = PersonalDataPolicyPresenterFactory(
            ServiceProvider(dataProvider, 0),
            UnknownErrorSenderProvider(dependencies),
            RouterProvider(dependencies)
        )
        navigator = Navigator()

        presenterProvider = presenterFactory as javax.inject.Provider<PersonalDataPolicyPresenter>
    }

    private fun setupPolicyText() {
        // The link text is appended straight after the conditions string with no separator.
        // SpannedString freezes the result into an immutable copy.
        val text = SpannedString(
            SpannableStringBuilder()
                .append(getString(R.string.fragment_personal_data_policy_conditions))
                .appendOzonLink(
                    linkText = getString(R.string.fragment_personal_data_policy_url),
                    color = getColor(R.color.colorPrimary, requireContext()),
                    onClick = { presenter.onPolicyLinkClick() }
                )
        )

        binding.textPolicyConditions.run {
            setText(text)
            // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan,
            // and the link would do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun showPolicyText(text: String) {
        binding.textPolicyContent.text = text
    }

    /**
     * Despite its name, this only shows a dialog that cannot be cancelled. Its button has no
     * listener, so pressing it simply dismisses the dialog.
     */
    override fun closeView() {
        AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_Colored_CenterTitle)
            .apply {
                setCancelable(false)
                setIcon(R.drawable.ic_danger)
                setTitle(R.string.woks_is_blocked_title)
                setMessage(getString(R.string.woks_is_blocked_text, getString(R.string.app_name)))
                setPositiveButton(R.string.woks_is_blocked_button, null)
                show()
            }
    }

    override fun openLink(url: String) {
        openUrl(url)
    }

    private fun SpannableStringBuilder.appendOzonLink(
        linkText: String,
        color: Int,
        onClick: () -> Unit
    ) = apply {
        // Spans cover only the appended link. For example, if the builder holds 40 chars and
        // linkText has 12, both spans cover 40 to 52.
        val startIndex = length
        append(linkText)
        setSpan(
            ForegroundColorSpan(color),
            startIndex,
            length,
            DEFAULT_FLAGS
        )
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
                // Overriding without calling super skips ClickableSpan's default link color and
                // underline. The color then comes from the ForegroundColorSpan, and the underline
                // stays off.
                override fun updateDrawState(ds: TextPaint) = ds.run { isUnderlineText = false }
            },
            startIndex,
            length,
            DEFAULT_FLAGS
        )
    }
}
