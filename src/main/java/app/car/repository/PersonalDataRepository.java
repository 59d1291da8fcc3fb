/*
 * Declares the operations on LicensePlate items and saved fields as RxJava types: uploads,
 * updates, resets, deletes and fetches return Completable, which signals only completion or error;
 * one lookup by id returns Maybe, which may complete empty; changes and the full list come as
 * Observable streams.
 */
package app.car.repository;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vehicle.LicensePlate;

public interface PersonalDataRepository {

    @NotNull
    io.reactivex.Completable uploadFile(@NotNull String id, @NotNull String fileName, @NotNull String filePath);

    @NotNull
    io.reactivex.Completable updateField(@NotNull String key, @NotNull String value);

    @NotNull
    io.reactivex.Completable resetSavedCar();

    @NotNull
    io.reactivex.Completable deleteItem(@NotNull String id);

    @NotNull
    io.reactivex.Completable fetchItem(@NotNull String id);

    @NotNull
    Maybe<LicensePlate> observeItem(@NotNull String id);

    @NotNull
    Observable<LicensePlate> observeItems();

    @NotNull
    Observable<List<LicensePlate>> loadItems();
}
