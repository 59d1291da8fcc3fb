package app.car.repository;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import vehicle.LicensePlate;


import io.reactivex.Completable;
import io.reactivex.Single;

public interface PersonalDataSource {

    @NotNull
    Completable fetchDocument(@NotNull String id);

    @NotNull
    Observable getDocumentService();

    @NotNull
    Completable getFieldStore();

    @NotNull
    Single getPreview(@NotNull String id);

    @NotNull
    Completable saveField(@NotNull String id);

    @NotNull
    Completable saveFieldValue(@NotNull String id, @NotNull LicensePlate licensePlate);

    @NotNull
    Completable saveValue(@NotNull LicensePlate licensePlate);

    @NotNull
    Observable<LicensePlate> observeValues();
}
