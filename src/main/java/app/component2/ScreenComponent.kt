package app.component2

import app.jalsano.data.JalsaNoActions

import appinfo.AppInfoRepository

import composerdata.ComposerAuthRepository

import auth.biometry.BiometryRepository

import app.jalsano.tracking.ViewModelFactory

/**
 * Adds screen-level accessors to BaseComponent, and each one declares a non-null result.
 */
interface ScreenComponent {
    val viewModelFactory: ViewModelFactory
    val configRepository: AppInfoRepository
    val sessionStore: JalsaNoActions
    val screenRouter: BiometryRepository
    val jalsaNoConfig: ComposerAuthRepository
}
