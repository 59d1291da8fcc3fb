/*
 * Lists what the common-feature module takes from its host: a router, an error sender, an
 * app-chooser presenter, a location repository and a scheduler component. Every getter is marked
 * @NotNull, and CommonFeatureModule's providers check each returned value for null.
 */
package app.commonfeature.unreadcount;

import app.navigation3.NavigationAppChooserPresenter;
import app.scheduling.SchedulersComponent;

import org.jetbrains.annotations.NotNull;

import reporting.UnknownErrorSender;

import ru.renlero.flex.navigation.core.router.Router;

import tracking.location.impl.LocationRepository;

public interface CommonFeatureDependencies {

    @NotNull
    Router router();

    @NotNull
    UnknownErrorSender getUnknownErrorSender();

    @NotNull
    NavigationAppChooserPresenter getSession();

    @NotNull
    LocationRepository getHwService();

    @NotNull
    SchedulersComponent schedulersFactory();

}
