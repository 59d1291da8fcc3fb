/*
 * Keeps an in-memory garage of cars and serves it through RxJava as a PersonalDataSource.
 * carsSubject holds the current car list, and savedCarSubject holds the selected car.
 * getDocumentService maps a fixed three-car GarageRaw, passes the result to StoreCarsList, then
 * flat-maps it with DistinctCarsList. fetchDocument, saveField, saveFieldValue and saveValue each
 * take the latest list once, transform it and hand it to toCarsResult.
 */
package app.garage

import app.car.repository.PersonalDataSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.renlero.flex.vehicle.data.api.model.CarRaw
import ru.renlero.flex.vehicle.data.api.model.GarageRaw
import io.reactivex.Completable
import vehicle.LicensePlate

class GarageRepository(private val garageCarsMapper: GarageRaw.MapperToCars) : PersonalDataSource {
    /**
     * A BehaviorSubject made with a default replays its latest value, so firstOrError gets a list
     * at once, and the first one is empty.
     */
    val carsSubject: BehaviorSubject<List<LicensePlate>> = BehaviorSubject.createDefault(emptyList())
    val savedCarSubject: BehaviorSubject<LicensePlate> = BehaviorSubject.createDefault(LicensePlate.EMPTY)

    val garage = GarageRaw(
            mutableListOf(
                    CarRaw("Ford", "\u0410001\u0410\u041000"),
                    CarRaw("Fiat", "\u0410002\u0410\u041000"),
                    CarRaw("Ferrari", "\u0410003\u0410\u041000")
            )
    )

    override fun getDocumentService() =
            Single.just(garage)
                    .map(garageCarsMapper)
                    .doOnSuccess(StoreCarsList(this))
                    .flatMapObservable(DistinctCarsList(this))

    override fun fetchDocument(id: String) = carsSubject
            .firstOrError()
            .map(RemoveCarById(this, id))
            .toCarsResult()

    /**
     * Reads one snapshot of the list and resolves to the matching car or completes empty.
     */
    override fun getPreview(id: String) = carsSubject
            .firstOrError()
            .flatMapMaybe(FindCarFunction(id))

    override fun getFieldStore() = Completable.fromAction(ResetSelectedCarAction(this))

    override fun saveField(idSelected: String) = carsSubject
            .firstOrError()
            .map(SelectCarById(this, idSelected))
            .toCarsResult()

    override fun saveFieldValue(id: String, car: LicensePlate) = carsSubject
            .firstOrError()
            .map(ReplaceCarInList(car, this, id))
            .toCarsResult()

    override fun saveValue(car: LicensePlate) = carsSubject
            .firstOrError()
            .map(AddCarToList(car, this))
            .toCarsResult()

    /**
     * Finishes only after SetCarsOnSubscribe's one-second delay and its UpdateCarsCompletable
     * step.
     */
    private fun Single<List<LicensePlate>>.toCarsResult() =
            this.flatMapCompletable(SetCarsOnSubscribe(this@GarageRepository))

    /**
     * Subscribers get the current selected car first, then only changes.
     */
    override fun observeValues(): Observable<LicensePlate> = savedCarSubject
            .distinctUntilChanged()
}
