package app.context;

import android.content.Context;

import hd.c_2;

/**
 * Provider that depends on Android Context.
 */
public final class ContextBoundProvider implements c_2 {

    public final me.a_2<Context> contextProvider;

    public ContextBoundProvider(me.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Each get() builds a new TasksPreferences from the current Context, and nothing is
        // cached.
        return new TasksPreferences(contextProvider.get());
    }
}
