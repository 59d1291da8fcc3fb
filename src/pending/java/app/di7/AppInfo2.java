package app.di7;

import app.config.SelfRegistrationConfig;
import dependencies.SelfRegistrationDependencies;
import app.selfreg.SelfRegistrationComponent;
import app.navigation2.ResultCallback;

import org.jetbrains.annotations.NotNull;

public interface AppInfo2 extends SelfRegistrationComponent, SelfRegistrationDependencies {
    @NotNull
    String getAppId();

    @NotNull
    String getAppName();

    @NotNull
    String getAppVersion();

    @NotNull
    SelfRegistrationConfig getConfig();

    @NotNull
    ResultCallback getCallback();
}
