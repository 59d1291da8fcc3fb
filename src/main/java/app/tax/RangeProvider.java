/*
 * Declares a load for two int arguments that returns an untyped RxJava Single.
 */
package app.tax;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

public interface RangeProvider {

    @NotNull
    Single loadRange(int a, int b);
}
