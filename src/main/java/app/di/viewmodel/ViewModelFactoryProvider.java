package app.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Lets callers obtain a ViewModelProvider.Factory without depending on what builds it.
 */
public interface ViewModelFactoryProvider {

    @NotNull
    androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory();
}
