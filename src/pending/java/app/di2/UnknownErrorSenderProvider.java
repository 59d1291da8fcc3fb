package app.di2;

import com.google.gson.internal.i_2;

import app.reporting.UnknownErrorSender;

public final class UnknownErrorSenderProvider implements app.inject.Provider<UnknownErrorSender> {
    public final AppComponent component;

    public UnknownErrorSenderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UnknownErrorSender get() {
        UnknownErrorSender unknownErrorSender = this.component.getUnknownErrorSender();
        i_2.e(unknownErrorSender);
        return unknownErrorSender;
    }
}
