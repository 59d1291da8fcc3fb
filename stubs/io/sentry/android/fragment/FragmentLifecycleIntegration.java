/*
 * Stand-in for sentry-android-fragment's FragmentLifecycleIntegration, which is not served here: once
 * registered, it follows the fragments of every FragmentActivity and adds a breadcrumb for each lifecycle step.
 */
package io.sentry.android.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.sentry.Breadcrumb;
import io.sentry.IScopes;
import io.sentry.Integration;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.Closeable;

public final class FragmentLifecycleIntegration implements Integration, Closeable, Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final boolean enableFragmentLifecycleBreadcrumbs;
    /**
     * In this stub the tracing flag is only written to the debug log when the integration
     * registers. The sentry-android-fragment integration also uses this flag to trace fragment
     * lifecycles as performance spans, but nothing here starts a span.
     */
    private final boolean enableAutoFragmentLifecycleTracing;
    private IScopes scopes;

    public FragmentLifecycleIntegration(Application application, boolean enableFragmentLifecycleBreadcrumbs,
                                        boolean enableAutoFragmentLifecycleTracing) {
        this.application = application;
        this.enableFragmentLifecycleBreadcrumbs = enableFragmentLifecycleBreadcrumbs;
        this.enableAutoFragmentLifecycleTracing = enableAutoFragmentLifecycleTracing;
    }

    @Override
    public void register(@NonNull IScopes scopes, @NonNull SentryOptions options) {
        this.scopes = scopes;
        application.registerActivityLifecycleCallbacks(this);
        options.getLogger().log(SentryLevel.DEBUG, "FragmentLifecycleIntegration installed (tracing %s).",
            enableAutoFragmentLifecycleTracing);
    }

    @Override
    public void close() {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle state) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
        }
    }

    private final FragmentManager.FragmentLifecycleCallbacks callbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context c) { add(f, "attached"); }
        @Override public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle s) { add(f, "created"); }
        @Override public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle s) { add(f, "view created"); }
        @Override public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) { add(f, "started"); }
        @Override public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) { add(f, "resumed"); }
        @Override public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) { add(f, "paused"); }
        @Override public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) { add(f, "stopped"); }
        @Override public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) { add(f, "view destroyed"); }
        @Override public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) { add(f, "destroyed"); }
        @Override public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) { add(f, "detached"); }
    };

    private void add(Fragment fragment, String state) {
        if (!enableFragmentLifecycleBreadcrumbs || scopes == null) return;
        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.setType("navigation");
        breadcrumb.setCategory("ui.fragment.lifecycle");
        breadcrumb.setData("screen", fragment.getClass().getSimpleName());
        breadcrumb.setData("state", state);
        breadcrumb.setLevel(SentryLevel.INFO);
        scopes.addBreadcrumb(breadcrumb);
    }

    @Override public void onActivityStarted(@NonNull Activity activity) { }
    @Override public void onActivityResumed(@NonNull Activity activity) { }
    @Override public void onActivityPaused(@NonNull Activity activity) { }
    @Override public void onActivityStopped(@NonNull Activity activity) { }
    @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) { }
    @Override public void onActivityDestroyed(@NonNull Activity activity) { }
}
