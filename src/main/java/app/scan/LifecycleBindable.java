package app.scan;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.Lifecycle;

import io.reactivex.disposables.Disposable;

import ru.renlero.flex.base.presentation.base.LifecycleCallbacks;

/**
 * Extends LifecycleCallbacks with binding to a Lifecycle and a reset.
 */
public interface LifecycleBindable extends LifecycleCallbacks {

    void bindTo(@NotNull Lifecycle l, @NotNull LifecycleBindable bindable);

    /** Keeps the subscription until the bound lifecycle is destroyed. */
    default void bindDestroyDisposable(@NotNull Disposable disposable) {}

    void reset();

}
