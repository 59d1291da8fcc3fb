/*
 * Dagger factory that builds a new TasksPreferences on every get call, reading the Context from
 * its provider only at that moment.
 */
package app.context;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Provider that depends on Android Context.
 */
public final class ContextBoundProvider implements Factory<TasksPreferences> {

    public final javax.inject.Provider<Context> contextProvider;

    public ContextBoundProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final TasksPreferences get() {
        return new TasksPreferences(contextProvider.get());
    }
}
