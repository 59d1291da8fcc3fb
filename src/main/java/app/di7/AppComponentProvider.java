/*
 * Declares a single method that returns a non-null SelfRegistrationComponent.
 */
package app.di7;

import org.jetbrains.annotations.NotNull;

public interface AppComponentProvider {
    @NotNull
    SelfRegistrationComponent getComponent();
}
