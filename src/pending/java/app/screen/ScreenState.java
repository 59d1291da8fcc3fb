package app.screen;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.stream.ChainedObservable;
import app.stream.Completable;

/**
 * router and navigation are never null; onBack may return null.
 */
public interface ScreenState {
    @NotNull
    ChainedObservable router();

    @NotNull
    Completable navigation();

    @Nullable
    Unit onBack();
}
