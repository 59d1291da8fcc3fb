/*
 * Collects entry effects from the given flow and turns each one into a UI action on the host given
 * by ContextProvider. An effect may launch an intent sender through the host's result launcher,
 * show a crypto-bound biometric prompt, open a fullscreen country code sheet, or show the mobile
 * ID cancellation curtain. Effects are handled one at a time in emission order, because collect
 * waits for each emit call to return. The country sheet is built here, but its rows arrive later
 * through CountryListCollector, which runs in the view's lifecycle scope.
 */
package app.auth.ui

import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biometry.ExecutorHolder
import countries.CountryClickListener
import countries.CountryListAdapter
import curtain.CancellationCurtainManager
import curtain.CurtainCallbackListener
import insets.EdgeToEdge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.flex.R
import ui.bottomsheet2.SheetMode
import sheet.SheetView
import units.dp

internal class AuthEventCollector(
    private val flow: Flow<EntryEffect>,
    private val fragment: ContextProvider
) {

    /**
     * Suspends for as long as the flow keeps emitting, and every value goes to the one
     * AuthEventHandler created for this call.
     */
    internal suspend fun collect() {
        flow.collect(
            AuthEventHandler(fragment),
        )
    }

    private class AuthEventHandler(
        private val fragment: ContextProvider
    ) : FlowCollector<EntryEffect> {
        override suspend fun emit(value: EntryEffect) {
            with(fragment) {
                when (value) {
                    is EntryEffect.LaunchIntentSender -> {
                        // The result of the launched intent comes back through the host's
                        // resultLauncher registration, not here.
                        resultLauncher.launch(IntentSenderRequest.Builder(value.intentSender).build())
                    }
                    is EntryEffect.ShowBiometryDialog -> {
                        // BiometricPrompt requires negative button text when device credentials
                        // are not allowed as a fallback, so build() would throw without it.
                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle(getString(R.string.galronex_biometry_auth_prompt_title))
                            .setNegativeButtonText(getString(R.string.galronex_biometry_auth_prompt_negative_action))
                            .build()
                        // Authenticating with the event's cryptoObject means its signature can be
                        // used only after the user passes the prompt. The same event goes to the
                        // callback, so it signs the matching challenge.
                        BiometricPrompt(
                            this,
                            ExecutorHolder.executor,
                            BiometricAuthCallback(
                                fragment = this,
                                event = value
                            )
                        ).authenticate(
                            promptInfo,
                            value.cryptoObject
                        )
                    }

                    is EntryEffect.ShowCountryCodeSelector -> {
                        val context = requireContext()

                        // The top padding is 62 + 18 = 80dp and the bottom padding 24 + 8 = 32dp.
                        // CountryListCollector builds the title header from these same three
                        // values, so they must change together.
                        val systemBars = 62.dp
                        val sheetTitleHeight = 18.dp
                        val additionalPaddingBottom = 24.dp
                        val row =
                            RecyclerView(context).apply {
                                layoutManager = LinearLayoutManager(
                                    context,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                                layoutParams =
                                    ViewGroup.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                setPadding(
                                    0,
                                    systemBars + sheetTitleHeight,
                                    0,
                                    additionalPaddingBottom + 8.dp
                                )
                                // With clipToPadding off, rows scroll through the padded top and
                                // bottom areas instead of being cut off at them.
                                clipToPadding = false
                                setBackgroundResource(android.R.color.transparent)
                            }

                        val sheetView = SheetView(
                            row,
                            SheetMode.FULLSCREEN,
                            !EdgeToEdge.isEnabled(),
                            2
                        )

                        // Taps on a country go through ActionLinkHandler, which dismisses this
                        // same sheetView before it forwards the link to the view model.
                        val countryListAdapter =
                            CountryListAdapter(CountryClickListener(ActionLinkHandler(sheetView, this)))
                        row.adapter = countryListAdapter
                        val dataFlow = value.dataFlow
                        // launchWhenStarted pauses collection while the view is below STARTED and
                        // cancels it when the view lifecycle is destroyed, which ties list updates
                        // to the view's lifetime.
                        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                            CountryListCollector(
                                flow = dataFlow,
                                sheet = sheetView,
                                recyclerView = row,
                                adapter = countryListAdapter,
                                context = context,
                                systemBars = systemBars,
                                additionalPaddingBottom = additionalPaddingBottom,
                                sheetTitleHeight = sheetTitleHeight
                            ).collect()
                        }

                        // Adding the sheet as a child fragment is what displays it; the collector
                        // launched above may already be waiting for data by then.
                        childFragmentManager.beginTransaction()
                            .add(sheetView, "SheetView")
                            .commit()
                    }

                    is EntryEffect.ShowMobileIdCurtain -> {
                        // Cancelling the curtain retries mobile ID auth. Every button action,
                        // whether primary, secondary or text, is forwarded unchanged as
                        // ShowPhoneVerification.
                        CancellationCurtainManager.create(
                            host = this,
                            curtainDTO = value.curtain,
                            cancellationListener = viewModel::retryMobileIdAuth,
                            callbackListener = object : CurtainCallbackListener {
                                override fun handlePrimaryAction(action: String) {
                                    viewModel.handleEvent(AuthEvents.ShowPhoneVerification(action))
                                }

                                override fun handleSecondaryAction(action: String) {
                                    viewModel.handleEvent(AuthEvents.ShowPhoneVerification(action))
                                }

                                override fun handleTextAction(action: String) {
                                    viewModel.handleEvent(AuthEvents.ShowPhoneVerification(action))
                                }
                            }
                        ).show()
                    }
                }
            }
        }
    }

}
