package app.timer.overlay;

import android.content.Context;

import factory.Factory;
import provider.Provider;

public final class ContextBoundProvider implements Factory {

    public final Provider<Context> contextProvider;

    public ContextBoundProvider(Provider<Context> provider) {
        super();
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return new WidgetPreferences(context);
    }

}
