/*
 * Adapts a Kotlin no-argument function to a FragmentResultListener. Each fragment result, with its
 * request key and Bundle, is forwarded together with the function to
 * FragmentKt.invokeBottomSheetCancelHandler.
 */
package ru.renlero.flex.navigation.core.extension;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function0;

public final class Function0ResultListener implements FragmentResultListener {
    public final Function0 function;

    public Function0ResultListener(Function0 function) {
        this.function = function;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        FragmentKt.invokeBottomSheetCancelHandler(this.function, str, bundle);
    }
}
