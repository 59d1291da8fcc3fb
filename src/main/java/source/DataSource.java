/*
 * Declares one method that returns a non-null RxJava Completable.
 */
package source;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;

public interface DataSource {
    @NotNull
    Completable getDataSource();
}
