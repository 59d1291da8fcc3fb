/*
 * Runs GarageRepositoryImpl over LocalBackend's GarageApi through one car's add, duplicate add,
 * edit and delete. After a change the list is usually read from a freshly opened repository, so
 * the check reflects what the server holds and not one instance's cache.
 */
package app.garage

import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renlero.flex.vehicle.data.api.GarageApi
import ru.renlero.flex.vehicle.data.api.model.CarRaw
import ru.renlero.flex.vehicle.data.api.model.GarageRaw
import ru.renlero.flex.vehicle.domain.exceptions.CarExsistsException
import vehicle.LicensePlate

/** Garage job: the app's GarageApi and repository against the stand-in backend; changes are held by the server. */
@RunWith(RobolectricTestRunner::class)
class GarageRepositoryImplTest {

    private fun openGarage(): GarageRepositoryImpl {
        val api = LocalBackend.api(GarageApi::class.java)
        return GarageRepositoryImpl(
            api,
            GarageRaw.MapperToCars(CarRaw.MapperToCar()),
            GarageRaw.MapperToResponse(CarRaw.MapperToCarRaw()),
        )
    }

    /**
     * Takes the first emission of getDocumentService and keeps each car's number, in the order the
     * server gives.
     */
    private fun GarageRepositoryImpl.cars() = getDocumentService().blockingFirst().map { it.number }

    @Test
    fun addEditAndDeleteCarAreHeldByTheServer() {
        val garage = openGarage()
        assertEquals(listOf("A123BC77"), garage.cars())

        val added = LicensePlate("B456EK199", "Kia Rio")
        garage.saveValue(added).blockingAwait()
        // observeValues emits the plate just saved.
        assertEquals(added, garage.observeValues().blockingFirst())
        // A new repository sees the added car ahead of the one that was already there.
        assertEquals(listOf("B456EK199", "A123BC77"), openGarage().cars())

        // Saving the same plate again is expected to fail; blockingGet on the Completable returns
        // that error instead of throwing it, so its class can be checked.
        val duplicate = garage.saveValue(added).blockingGet()
        assertEquals(CarExsistsException::class.java, duplicate?.javaClass)

        // The car is found by the old plate's combined form and replaced by the new plate; the
        // list keeps it in the same position.
        garage.saveFieldValue(added.combined(), LicensePlate("B456EK777", "Kia Rio")).blockingAwait()
        assertEquals(listOf("B456EK777", "A123BC77"), openGarage().cars())

        val reopened = openGarage()
        // The reopened repository reads the list before fetchDocument, which is called with the
        // edited plate's combined form; the next read shows only the original car left.
        reopened.cars()
        reopened.fetchDocument(LicensePlate("B456EK777", "Kia Rio").combined()).blockingAwait()
        assertEquals(listOf("A123BC77"), openGarage().cars())
    }
}
