/*
 * Provider that builds a StringSource from ResourceStrings. The constructor's
 * ModuleProviderFactory is stored as the Provider<ResourceStrings> it supplies.
 */
package presentation.strings;

import app.factory.ModuleProviderFactory;
import app.factory.ResourceStrings;

import javax.inject.Provider;

public final class StateHolderFactory implements Provider<StringSource> {
    public final javax.inject.Provider<ResourceStrings> provider;

    public StateHolderFactory(ModuleProviderFactory moduleProviderFactory) {
        this.provider = moduleProviderFactory;
    }

    @Override
    public final StringSource get() {
        // Asks the wrapped provider for ResourceStrings on each call, so every get returns a new
        // StringSource.
        ResourceStrings resourceStrings = this.provider.get();
        return new StringSource(resourceStrings);
    }
}
