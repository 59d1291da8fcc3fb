/*
 * Function-style source whose invoke() emits one Boolean status as an RxJava Single.
 */
package bind;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

public interface BindStatusProvider {

    @NotNull
    Single<Boolean> invoke();

}
