package app.di3;

import com.google.gson.internal.i_2;

import errors.UnknownErrorSender;

import provider.Provider;

public final class UnknownErrorSenderProvider implements Provider {
    public final AppComponent appComponent;

    public UnknownErrorSenderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        UnknownErrorSender unknownErrorSender = this.appComponent.getUnknownErrorSender();
        i_2.e(unknownErrorSender);
        return unknownErrorSender;
    }
}
