package app.screen;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Completable;

/**
 * The two logouts are never null; clearSessionAndRestart may return null.
 */
public interface ScreenState {
    @NotNull
    Completable silentGalroNexLogout();

    @NotNull
    Completable localLogout();

    @Nullable
    Unit clearSessionAndRestart();
}
