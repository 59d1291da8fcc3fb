package app.car.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import vehicle.LicensePlate

/**
 * The courier's garage held by the server (`v1/garage`): the list of cars and the selected one.
 */
interface GarageRepository {

    val selectedCar: Observable<LicensePlate>

    fun getCars2(): Observable<List<LicensePlate>>

    fun selectCar(idSelected: String): Completable

    fun addCar2(car: LicensePlate): Completable

    fun editCar2(id: String, car: LicensePlate): Completable

    fun removeCar2(id: String): Completable

    fun getCar(id: String): Maybe<LicensePlate>

    fun resetSelection(): Completable
}
