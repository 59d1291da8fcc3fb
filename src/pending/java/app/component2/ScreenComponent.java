package app.component2;

import app.jalsano.data.JalsaNoActions;

import appinfo.AppInfoRepository;

import auth.biometry.BiometryRepository;

import org.jetbrains.annotations.NotNull;

import ozon.auth.composer.BaseComponent;

import viewmodel.ViewModelFactory;

/**
 * Adds screen-level accessors to BaseComponent, and each one declares a non-null result.
 */
public interface ScreenComponent extends BaseComponent {
    @NotNull
    ViewModelFactory viewModelFactory();
    @NotNull
    AppInfoRepository configRepository();
    @NotNull
    JalsaNoActions sessionStore();
    @NotNull
    BiometryRepository biometryRepository();
}
