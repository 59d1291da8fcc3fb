package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.factory.MapProvider;
import app.factory.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Provider {
    public final app.inject.Provider<Map<Class<? extends ViewModel>, app.inject.Provider<ViewModel>>> providers;

    public ViewModelFactoryProvider(MapProvider mapProvider) {
        this.providers = mapProvider;
    }

    /**
     * The map is fetched on every call, so each new ViewModelFactory gets whatever the provider
     * returns at that time.
     */
    public final Object get() {
        Map map = this.providers.get();
        return new ViewModelFactory(map);
    }
}
