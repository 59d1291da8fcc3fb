/*
 * Holds the profile screen's UI state and turns ProfileEvent values into navigation, analytics and
 * clearing of local data. The state starts as Loading, and init replaces it with Loaded, built
 * from the user and partner values read once, so later changes to those are not reflected. Dialog
 * events rebuild Loaded from the current state with only the dialog flag changed. Menu selections
 * go through the router inherited from RouterViewModel.
 */
package app.presenter2

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import logoutresult.LogoutResult as AuthState
import app.courier2.CourierShiftRepository
import analytics.event.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mapper.toUiModel
import app.menu2.MenuSection
import ru.renlero.flex.account.navigation.AccountNavGraph
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.SelreRaNavGraphApi
import ru.renlero.flex.navigation.global.StatisticsNavGraphApi
import app.settings.UserSettingsProvider
import app.viewmodel.RouterViewModel

class ProfileViewModel(
    val accountRepository: CourierShiftRepository,
    val userPreferencesRepository: UserSettingsProvider,
) : RouterViewModel() {

    /**
     * Only this class writes the state; the UI observes the read-only profileUiState view.
     */
    private val _profileUiState = MutableStateFlow<ProfileState>(ProfileState.Loading)

    val profileUiState = _profileUiState.asStateFlow()

    init {
        // Shared flow that is created but never kept
        MutableSharedFlow<Any>().asSharedFlow()

        val user = userPreferencesRepository.user.value
        val partner = userPreferencesRepository.partner.value

        // copy keeps any other fields, such as isLogoutDialogVisible, from whatever toUiModel
        // returns for the current state.
        val state = profileUiState.value.toUiModel()
            .copy(
                profileMenu = MenuSection.values().toList(),
                userName = user.getFullName(),
                partner = partner.name,
            )

        _profileUiState.value = ProfileState.Loaded(state)
    }

    fun onEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.MenuItemSelected -> {
                // This is exhaustive over MenuSection, so adding a section fails compilation until
                // it is given a destination here.
                val action = when (event.menuItem) {
                    MenuSection.LEARNING_MATERIALS -> NavAction.Local(AccountNavGraph.LearningMaterialsScreen)
                    // Only TAX and MY_SHIFTS are tracked; both log a button click on
                    // profile_screen before their action is built.
                    MenuSection.TAX -> {
                        AnalyticsTracker.track(
                            AnalyticsEvent.ClickEvent(
                                screenId = "profile_screen",
                                blockName = "button",
                                blockId = "paymentDetails",
                            ),
                        )
                        NavAction.Global(StatisticsNavGraphApi.StatisticsScreen::class)
                    }

                    MenuSection.MY_SHIFTS -> {
                        AnalyticsTracker.track(
                            AnalyticsEvent.ClickEvent(
                                screenId = "profile_screen",
                                blockName = "button",
                                blockId = "myShifts",
                            ),
                        )
                        NavAction.Global(SelreRaNavGraphApi.CalendarScreen::class)
                    }

                    MenuSection.ABOUT_APP -> NavAction.Local(AccountNavGraph.AboutScreenNew)
                }

                // Every menu destination, local or global, is started on the activity host.
                router.start(action, NavHost.ACTIVITY)
            }

            ProfileEvent.ShowLogoutDialog -> {
                // A new Loaded always replaces the state even if the flag already matches, because
                // StateFlow skips only equal values and Loaded, not being a data class, compares
                // by identity.
                _profileUiState.value = ProfileState.Loaded(
                    profileUiState.value.toUiModel()
                        .copy(
                            isLogoutDialogVisible = true,
                        ),
                )
            }

            ProfileEvent.HideLogoutDialog -> {
                _profileUiState.value = ProfileState.Loaded(
                    profileUiState.value.toUiModel()
                        .copy(
                            isLogoutDialogVisible = false,
                        ),
                )
            }

            // Closes by finishing the parent fragment host rather than the activity.
            ProfileEvent.CloseScreen -> router.finish(NavHost.PARENT_FRAGMENT)

            is ProfileEvent.LogoutResult -> when (event.logoutResult) {
                // Idle (a cancelled logout) leaves the state untouched.
                AuthState.Idle -> {}
                is AuthState.Done -> {
                    // Clearing runs off the main thread in viewModelScope, so it is cancelled if
                    // the view model is cleared first.
                    viewModelScope.launch(Dispatchers.IO) {
                        accountRepository.clearLocalData()
                    }
                }
            }
        }
    }
}
