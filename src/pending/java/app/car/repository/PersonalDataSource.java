package app.car.repository;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import vehicle.LicensePlate;

import wd.i_2;

import io.reactivex.Completable;
import yd.m_2;

public interface PersonalDataSource {

    @NotNull
    Completable fetchDocument(@NotNull String id);

    @NotNull
    i_2 getDocumentService();

    @NotNull
    Completable getFieldStore();

    @NotNull
    m_2 getPreview(@NotNull String id);

    @NotNull
    Completable saveField(@NotNull String id);

    @NotNull
    Completable saveFieldValue(@NotNull String id, @NotNull LicensePlate licensePlate);

    @NotNull
    Completable saveValue(@NotNull LicensePlate licensePlate);

    @NotNull
    Observable<LicensePlate> observeValues();
}
