/*
 * Holds process-wide hooks in static fields that all start null: a component slot and callbacks
 * taking an Activity, a SelfRegistrationResult, or nothing. Only configSource is volatile, so only
 * its writes are guaranteed visible across threads.
 */
package app.config;

import android.app.Activity;

import app.di7.SelfRegistrationComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppHooks {
    @NotNull
    public static final AppHooks INSTANCE = new AppHooks();

    @Nullable
    public static volatile SelfRegistrationComponent configSource;
    @Nullable
    public static Function1<? super Activity, Unit> activityCallback;
    @Nullable
    public static Function1<? super SelfRegistrationResult, Unit> registrationCallback;
    @Nullable
    public static Function0<Unit> resetCallback;

}
