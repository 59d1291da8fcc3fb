package app.scan;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.LifecycleOwner;

import ru.renlero.flex.base.presentation.base.LifecycleCallbacks;

/**
 * Extends LifecycleCallbacks with binding to an LifecycleOwner and a reset.
 */
public interface LifecycleBindable extends LifecycleCallbacks {

    void bindTo(@NotNull LifecycleOwner l, @NotNull LifecycleBindable bindable);

    void reset();

}
