/*
 * Builds a ViewModelProvider.Factory from a Dagger map of view model classes to their providers.
 * Each get call asks the map provider for the map and wraps it in a new ViewModelFactory.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapProviderFactory;
import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Provider<androidx.lifecycle.ViewModelProvider.Factory> {
    public final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> providers;

    public ViewModelFactoryProvider(MapProviderFactory mapProvider) {
        this.providers = mapProvider;
    }

    public final androidx.lifecycle.ViewModelProvider.Factory get() {
        Map map = this.providers.get();
        return new ViewModelFactory(map);
    }
}
