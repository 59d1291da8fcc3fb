/*
 * Dagger factory that builds a WidgetPreferences from the context given by the wrapped provider;
 * every get() pulls the context again and returns a new instance, never a cached one.
 */
package app.timer.overlay;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundProvider implements Factory<WidgetPreferences> {

    public final Provider<Context> contextProvider;

    public ContextBoundProvider(Provider<Context> provider) {
        super();
        this.contextProvider = provider;
    }

    @Override
    public final WidgetPreferences get() {
        Context context = this.contextProvider.get();
        return new WidgetPreferences(context);
    }

}
