/*
 * Keeps a garage of license plates in memory and mirrors it to a remote API. getDocumentService
 * loads the server list into carsSubject. Each edit reads the current snapshot once, builds a new
 * list, and sends it through updateGarage. savedCarSubject holds the selected plate: observeValues
 * exposes it and getFieldStore clears it. The edits validate inside map, so a thrown exception
 * ends the Completable with an error before any network call is made.
 */
package app.garage

import app.car.repository.GarageRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.renlero.flex.vehicle.data.api.GarageApi
import ru.renlero.flex.vehicle.data.api.model.GarageRaw
import ru.renlero.flex.vehicle.domain.exceptions.CarExsistsException
import ru.renlero.flex.vehicle.domain.exceptions.CarLimitException
import ru.renlero.flex.vehicle.domain.exceptions.CarSelectedException
import vehicle.LicensePlate

/**
 * List and selection change only after the server accepts an update (saveField publishes the chosen
 * car first). A failed call leaves both subjects as they were, and on success the selection becomes the list head.
 */
class GarageRepositoryImpl(
    private val garageApi: GarageApi,
    private val garageCarsMapper: GarageRaw.MapperToCars,
    private val garageResponseMapper: GarageRaw.MapperToResponse,
) : GarageRepository {

    /**
     * Seeded with an empty list, so firstOrError in the edit methods gets the current snapshot
     * without waiting for getDocumentService.
     */
    val carsSubject: BehaviorSubject<List<LicensePlate>> =
        BehaviorSubject.createDefault(emptyList())
    /**
     * The selected plate starts as LicensePlate.EMPTY, so observeValues emits immediately on
     * subscribe.
     */
    val savedCarSubject: BehaviorSubject<LicensePlate> =
        BehaviorSubject.createDefault(LicensePlate.EMPTY)

    override fun observeValues(): Observable<LicensePlate> =
        savedCarSubject.distinctUntilChanged()

    /**
     * Fetches once and overwrites the local list with the server copy. It then switches to the
     * subject, so later local edits are emitted as well.
     */
    override fun getDocumentService(): Observable<List<LicensePlate>> = garageApi
        .getGarage()
        .map(garageCarsMapper)
        .doOnSuccess { carsSubject.onNext(it.toMutableList()) }
        .flatMapObservable { carsSubject.distinctUntilChanged() }

    /**
     * Moves the plate whose combined() equals idSelected to the front; for [A,B,C] with B's id,
     * the upload is [B,A,C]. An unknown id still uploads the list unchanged.
     */
    override fun saveField(idSelected: String): Completable = carsSubject.firstOrError()
        .map<List<LicensePlate>> { carsList ->
            val commCars = carsList.toMutableList()
            val carIndex = commCars.indexOfFirst { it.combined() == idSelected }

            // getOrNull(-1) is null, so an unknown id publishes no selection.
            carsList.getOrNull(carIndex)?.let(savedCarSubject::onNext)

            // The selected car is kept at the head of the list
            when (carIndex) {
                // Selecting the plate that is already first fails with CarSelectedException, and
                // nothing is uploaded.
                0 -> throw CarSelectedException()
                else -> {
                    if (carIndex != -1) {
                        val selected = commCars.removeAt(carIndex)
                        commCars.add(0, selected)
                    }
                }
            }

            commCars
        }
        .updateGarage()

    /**
     * Fails with CarLimitException once five plates are stored, and with CarExsistsException for
     * an equal plate; otherwise it prepends the new plate.
     */
    override fun saveValue(car: LicensePlate): Completable = carsSubject.firstOrError()
        .map<List<LicensePlate>> { carsList ->
            if (carsList.size >= 5) throw CarLimitException()
            if (carsList.contains(car)) throw CarExsistsException()

            val commCars = carsList.toMutableList()
            commCars.add(0, car)

            commCars
        }
        .updateGarage()

    /**
     * Replaces the plate whose combined() equals id and keeps its position; for [A,B] with B's id,
     * the result is [A,car].
     */
    override fun saveFieldValue(id: String, car: LicensePlate): Completable =
        carsSubject.firstOrError()
            .map<List<LicensePlate>> { carsList ->
                if (carsList.contains(car)) throw CarExsistsException()
                val commCars = carsList.toMutableList()
                val carIndex = commCars.indexOfFirst { it.combined() == id }
                commCars[carIndex] = car

                commCars
            }
            .updateGarage()

    /**
     * Removes every plate matching id; an unknown id uploads the list unchanged. Removing the
     * first plate makes the next plate, or EMPTY, the selection.
     */
    override fun fetchDocument(id: String): Completable = carsSubject.firstOrError()
            .map<List<LicensePlate>> { carsList ->
                val commCars = carsList.toMutableList()
                commCars.removeIf { it.combined() == id }

                commCars
            }
            .updateGarage()

    /**
     * Reads the current snapshot without calling the network, and completes empty when no plate's
     * combined() matches.
     */
    override fun getPreview(id: String): Maybe<LicensePlate> = carsSubject.firstOrError()
        .flatMapMaybe { carsList ->
            Maybe.fromCallable { carsList.firstOrNull { it.combined() == id } }
        }

    /**
     * Clears the selection locally only; the list and the server are left unchanged.
     */
    override fun getFieldStore(): Completable = Completable.fromAction {
        savedCarSubject.onNext(LicensePlate.EMPTY)
    }

    // Sends the changed list to the server and publishes it locally
    private fun Single<List<LicensePlate>>.updateGarage(): Completable = flatMapCompletable { carsList ->
        garageApi
            .updateGarage(garageResponseMapper.map(carsList))
            .doOnComplete { carsSubject.onNext(carsList) }
            .doOnComplete { savedCarSubject.onNext(carsList.firstOrNull() ?: LicensePlate.EMPTY) }
    }


}
