package app.car.repository;

import id.j_2;
import id.o_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vehicle.LicensePlate;

public interface PersonalDataRepository {

    @NotNull
    td.b_2 uploadFile(@NotNull String id, @NotNull String fileName, @NotNull String filePath);

    @NotNull
    id.b_2 updateField(@NotNull String key, @NotNull String value);

    @NotNull
    id.b_2 clearCache();

    @NotNull
    id.b_2 deleteItem(@NotNull String id);

    @NotNull
    id.b_2 fetchItem(@NotNull String id);

    @NotNull
    j_2<LicensePlate> observeItem(@NotNull String id);

    @NotNull
    o_2<LicensePlate> observeItems();

    @NotNull
    o_2<List<LicensePlate>> loadItems();
}
