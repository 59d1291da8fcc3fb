/*
 * Exposes license-plate records by passing each read and write straight to a PersonalDataSource,
 * and merges the source's value stream with the car info from user settings. Only observeItems
 * combines two streams, and only uploadFile chains a second step after the source call.
 */
package app.car.repository

import io.reactivex.Completable
import io.reactivex.Observable as Observable2
import io.reactivex.Maybe as SingleOperator
import rxfunctions.SelectedCarCombiner
import io.reactivex.Completable as TaskStateCompletable
import app.settings.UserSettingsProvider
import vehicle.LicensePlate

class CarInfoRepositoryImpl(
    private val repository: PersonalDataSource,
    private val userPreferencesRepository: UserSettingsProvider
) : PersonalDataRepository {

    override fun loadItems(): Observable2<List<LicensePlate>> {
        return repository.getDocumentService()
    }

    override fun fetchItem(
        id: String
    ): Completable {
        return repository.fetchDocument(id)
    }

    override fun observeItem(id: String): SingleOperator<LicensePlate> {
        return repository.getPreview(id)
    }

    override fun resetSavedCar(): Completable {
        // Returns the source's fieldStore Completable as it is; uploadFile subscribes to it after
        // a save.
        return repository.fieldStore
    }

    override fun observeItems(): Observable2<LicensePlate> {
        // Emits only once both the source values and the settings car info have emitted, then
        // again on each emission from either, passing the latest pair to SelectedCarCombiner.
        return Observable2.combineLatest(
            repository.observeValues(),
            userPreferencesRepository.carInfo.asObservable(),
            SelectedCarCombiner()
        )
    }

    override fun uploadFile(
        id: String,
        number: String,
        brand: String
    ): TaskStateCompletable {
        // The reset runs only after the save completes; if the save fails, the error ends the
        // chain and the reset is skipped.
        return repository.saveFieldValue(id, LicensePlate(number, brand))
            .andThen(resetSavedCar())
    }

    override fun updateField(
        number: String,
        brand: String
    ): Completable {
        return repository.saveValue(LicensePlate(number, brand))
    }

    override fun deleteItem(idSelected: String): Completable {
        return repository.saveField(idSelected)
    }

}
