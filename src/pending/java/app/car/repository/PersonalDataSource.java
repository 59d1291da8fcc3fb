package app.car.repository;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import vehicle.LicensePlate;

import wd.i_2;

import yd.l_2;
import yd.m_2;

public interface PersonalDataSource {

    @NotNull
    l_2 fetchDocument(@NotNull String id);

    @NotNull
    i_2 getDocumentService();

    @NotNull
    td.i_2 getFieldStore();

    @NotNull
    m_2 getPreview(@NotNull String id);

    @NotNull
    l_2 saveField(@NotNull String id);

    @NotNull
    l_2 saveFieldValue(@NotNull String id, @NotNull LicensePlate licensePlate);

    @NotNull
    l_2 saveValue(@NotNull LicensePlate licensePlate);

    @NotNull
    Observable<LicensePlate> observeValues();
}
