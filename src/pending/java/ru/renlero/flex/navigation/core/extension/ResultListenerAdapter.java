/*
 * One object serves as a FragmentResultListener, an RxJava Predicate and a BiConsumer, and each
 * method forwards the stored Kotlin function to a static helper. The function's actual arity
 * decides which roles work. accept() casts it to Function2, while onFragmentResult() and test()
 * cast it to Function1.
 */
package ru.renlero.flex.navigation.core.extension;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Predicate;

import ru.renlero.flex.account.presentation.personaldata.PersonalDataPresenter;
import ru.renlero.flex.selfemployed.presentation.tax.notificationlist.SydaTixListPresenter;

public final class ResultListenerAdapter implements FragmentResultListener, Predicate, BiConsumer {
    /**
     * A function of the wrong arity makes the matching callback throw ClassCastException the first
     * time it is invoked.
     */
    public final Function function;

    public ResultListenerAdapter(Function function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        PersonalDataPresenter.callFunction2((Function2) this.function, obj, obj2);
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        FragmentKt.invokeBottomSheetResultHandler((Function1) this.function, str, bundle);
    }

    @Override
    public final boolean test(Object obj) {
        return SydaTixListPresenter.testPredicate(obj, (Function1) this.function);
    }
}
