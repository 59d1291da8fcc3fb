package auth.di

import androidx.lifecycle.a_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.u0_2
import di2.AuthDiModule
import authflow.AuthFlowViewModel
import ru.renlero.id.jalsano.main.AuthFlowActivity
import toggles.FeatureToggles

class AuthViewModelFactory(
    activity: AuthFlowActivity,
    val diModule: GalroNexModuleAdapter,
    val flowName: String,
    val resumeFlow: Boolean
) : a_2(activity) {

    override fun <T : u0_2> b(
        key: String,
        modelClass: Class<T>,
        handle: n0_2
    ): T {
        val authDiModule = AuthDiModule(
            flowName,
            diModule.diModule,
            handle
        )

        // The first argument is the inverse of the toggle, so an enabled toggle passes false.
        val viewModel = AuthFlowViewModel(!FeatureToggles.isEnabled(), resumeFlow, authDiModule)
        // Every requested class gets an AuthFlowViewModel; the cast is unchecked, so a mismatch
        // fails at the caller.
        return viewModel as T
    }
}
