/*
 * Declares a component that exposes the self-registration API.
 */
package app.selfreg;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.selfreg.feature.data.SelfRegistrationApi;

public interface SelfRegistrationComponent {
    @NotNull
    SelfRegistrationApi selfRegistrationApi();
}
