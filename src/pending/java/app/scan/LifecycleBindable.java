package app.scan;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.m_2;

import ru.renlero.flex.base.presentation.base.LifecycleCallbacks;

/**
 * Extends LifecycleCallbacks with binding to an m_2 and a reset.
 */
public interface LifecycleBindable extends LifecycleCallbacks {

    void bindTo(@NotNull m_2 l, @NotNull LifecycleBindable bindable);

    void reset();

}
