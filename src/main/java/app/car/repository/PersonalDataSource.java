/*
 * Declares a source of LicensePlate data in RxJava types: loads and saves return Completable, a
 * preview by id returns Maybe, which may complete empty, and the list and single values are
 * streamed through Observable.
 */
package app.car.repository;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import vehicle.LicensePlate;


import io.reactivex.Completable;
import io.reactivex.Single;

public interface PersonalDataSource {

    @NotNull
    Completable fetchDocument(@NotNull String id);

    @NotNull
    Observable<List<LicensePlate>> getDocumentService();

    @NotNull
    Completable getFieldStore();

    @NotNull
    Maybe<LicensePlate> getPreview(@NotNull String id);

    @NotNull
    Completable saveField(@NotNull String id);

    /**
     * Takes both an id and a plate, whereas saveValue takes the plate alone.
     */
    @NotNull
    Completable saveFieldValue(@NotNull String id, @NotNull LicensePlate licensePlate);

    @NotNull
    Completable saveValue(@NotNull LicensePlate licensePlate);

    @NotNull
    Observable<LicensePlate> observeValues();
}
