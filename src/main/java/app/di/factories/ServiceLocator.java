/*
 * Static holders for app-wide objects: a core database, a geocoder, a reported-exceptions DAO and
 * an activity state machine repository; each field is null until assigned.
 */
package app.di.factories;

import android.location.Geocoder;

import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.base.data.db.CoreDatabase;
import ru.renlero.flex.base.data.db.ReportedExceptionsDao;
import ru.renlero.flex.base.data.repository.ActivityStateMachineRepositoryImpl;

final public class ServiceLocator {

    public static CoreDatabase coreDatabase;

    @Nullable
    public static Geocoder geocoder;

    public static ReportedExceptionsDao reportedExceptionsDao;

    public static ActivityStateMachineRepositoryImpl activityStateMachineRepository;

}
