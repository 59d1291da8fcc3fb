package ru.renlero.flex.navigation.core.extension;

import android.os.Bundle;

import androidx.fragment.app.g0_2;

import kotlin.jvm.functions.Function0;

public final class Function0ResultListener implements g0_2 {
    public final Function0 function;

    public Function0ResultListener(Function0 function) {
        this.function = function;
    }

    @Override
    public final void a(Bundle bundle, String str) {
        // The order is swapped: string first, then bundle, unlike this method's parameters.
        FragmentKt.invokeBottomSheetCancelHandler(this.function, str, bundle);
    }
}
