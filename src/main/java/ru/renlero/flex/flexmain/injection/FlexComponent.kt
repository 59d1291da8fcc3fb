package ru.renlero.flex.flexmain.injection

import app.di.worker.DraftNotificationManager
import reporting.UnknownErrorSender
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl
import ru.renlero.flex.navigation.core.router.Router

/**
 * The home screen's component: its Dependencies are the key under which the Application serves home's
 * presenter inputs from the root component.
 */
interface FlexComponent {

    interface Dependencies {
        fun provideAppSystemPreferences(): DraftNotificationManager

        fun getFeatureFlagChecker(): FeatureFlagCheckerImpl

        fun getUnknownErrorSender(): UnknownErrorSender

        fun router(): Router
    }
}
