package app.settings;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

/**
 * Writing takes a plain String, while reading returns Single.
 */
public interface NavigationAppStorage {

    @NotNull
    Single getSavedNavigationApp();

    void setSavedNavigationApp(@NotNull String navigationApp);
}
