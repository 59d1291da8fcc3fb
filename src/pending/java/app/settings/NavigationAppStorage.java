package app.settings;

import org.jetbrains.annotations.NotNull;

import yd.p_2;

/**
 * Writing takes a plain String, while reading returns p_2.
 */
public interface NavigationAppStorage {

    @NotNull
    p_2 getSavedNavigationApp();

    void setSavedNavigationApp(@NotNull String navigationApp);
}
