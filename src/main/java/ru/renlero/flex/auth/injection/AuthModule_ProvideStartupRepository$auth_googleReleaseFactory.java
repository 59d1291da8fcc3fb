/*
 * Dagger factory that obtains a SyncController from AuthModule.provideStartupRepository$flex,
 * passing it a Context and a TaskStorage. get() resolves the context first and the storage second,
 * then calls the static provide method. That method throws NullPointerException when the module
 * returns null. create() only wraps the constructor.
 */
package ru.renlero.flex.auth.injection;

import android.content.Context;

import dagger.internal.Preconditions;

import app.db.tasks.TaskStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.startup2.SyncController;

public final class AuthModule_ProvideStartupRepository$auth_googleReleaseFactory implements Factory<SyncController> {
    private final Provider<Context> contextProvider;
    private final Provider<TaskStorage> tasksDaoProvider;

    public AuthModule_ProvideStartupRepository$auth_googleReleaseFactory(Provider<Context> contextProvider, Provider<TaskStorage> tasksDaoProvider) {
        this.contextProvider = contextProvider;
        this.tasksDaoProvider = tasksDaoProvider;
    }

    @Override
    public SyncController get() {
        // No instance is retained, so each get() asks the module again.
        return AuthModule_ProvideStartupRepository$auth_googleReleaseFactory.provideStartupRepository$auth_googleRelease(this.contextProvider.get(), this.tasksDaoProvider.get());
    }

    public static AuthModule_ProvideStartupRepository$auth_googleReleaseFactory create(Provider<Context> contextProvider, Provider<TaskStorage> tasksDaoProvider) {
        return new AuthModule_ProvideStartupRepository$auth_googleReleaseFactory(contextProvider, tasksDaoProvider);
    }

    public static SyncController provideStartupRepository$auth_googleRelease(Context context, TaskStorage taskStorage) {
        SyncController syncController = AuthModule.provideStartupRepository$flex(context, taskStorage);
        Preconditions.checkNotNullFromProvides(syncController);
        return syncController;
    }
}
