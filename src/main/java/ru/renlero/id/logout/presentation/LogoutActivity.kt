/*
 * Hosts the logout screen. It inflates the root layout and gets a view model built from the app's
 * logout DI module. It then starts three collectors, for the logout result, trusted-device and
 * loading state, that run while the activity is started. onDestroy clears the binding and dialog
 * holder, and the error view is built lazily over the binding's root.
 */
package ru.renlero.id.logout.presentation

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.auth.AppModules

import presentation.LogoutViewModel as AuthStateViewModel
import app.authstate.ScreenState

import logoutscreen.LoadingStateCollector
import logoutscreen.LogoutResultCollector
import logoutscreen.TrustedDeviceCollector

import authui.LoaderBinding
import authui.RootBinding

import app.dialog3.DialogHolder

import errorview.ErrorViewHolder

import logout.LogoutViewModelFactory

class LogoutActivity : AppCompatActivity() {

    var _binding: RootBinding? = null
    var controller: DialogHolder? = null

    val viewModel: AuthStateViewModel by viewModels(factoryProducer = SharedViewModelFactory)

    /**
     * The first access must come while the binding is set, between onCreate and onDestroy, or it
     * throws.
     */
    val errorViewHolder = lazy {
        ErrorViewHolder(
            LoaderBinding.bind(
                _binding?.root ?: throw IllegalStateException(
                    "`_binding` is not initialized. Use this property between Create and Destroy states",
                ),
            ),
            true,
        )
    }

    /**
     * Looks up the app config and its logout module when viewModels first needs a factory.
     */
    object SharedViewModelFactory : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val viewModule = AppModules.requireConfig()
            val logoutModule = viewModule.logoutDiModule.value
            return LogoutViewModelFactory(logoutModule)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RootBinding.inflate(layoutInflater)
        setContentView(_binding?.root)

        val logoutResult = viewModel.logoutResult
        // launchWhenStarted suspends each collector whenever the activity drops below STARTED.
        lifecycleScope.launchWhenStarted { LogoutResultCollector(logoutResult, this@LogoutActivity).collect() }
        val trustedDevice = viewModel.trustedDevice
        lifecycleScope.launchWhenStarted { TrustedDeviceCollector(trustedDevice, this@LogoutActivity).collect() }
        val loadingState = viewModel.loadingState
        lifecycleScope.launchWhenStarted { LoadingStateCollector(loadingState, this@LogoutActivity).collect() }
    }

    override fun onDestroy() {
        super.onDestroy()
        controller = null
        // If the holder was never used, reading value creates it here, while the binding is still
        // set.
        errorViewHolder.value.holderComposable = null
        _binding = null
    }

    override fun onBackPressed() {
        // There is no super call, so back does not finish the activity here; it only sets the
        // Success state.
        viewModel.setScreenState(ScreenState.Success)
    }
}
