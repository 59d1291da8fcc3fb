/*
 * Drives the self-registration repository over HTTP against a backend started once for the class.
 * The companion's @BeforeClass picks a free port, starts StandInBackend on it with
 * stubs/backend-data.json and stores the base URL. Each test instance then builds
 * SelfRegistrationRepositoryImpl on a Retrofit API pointed at that URL. Repository calls return
 * flows, and each test takes their first value inside runBlocking. The backend keeps state between
 * calls, since fetchStartInfo finds the ticket that newTicket created without being given its id,
 * so tests needing a ticket create one first.
 */
package app.selfreg.flow

import app.selfreg.SelfRegistrationApiSourceImpl
import app.selfreg.di.SelfRegistrationDiModuleApi
import approval.ApprovalStatus
import backend.StandInBackend
import cities.CitiesRequest
import delivery.DeliveryTypesRequest
import delivery.status.DeliveryStatus
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.CookieJar
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renlero.flex.selfreg.feature.activation.data.ActivationDataModule
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesDataModule
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes.DeliveryTypesDataModule
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsRequest
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.SaveFormsDTO
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRequest
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw
import ru.renlero.flex.selfreg.feature.start.data.StartDataModule

/** The self-registration jobs through the app's repository and Retrofit API, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SelfRegistrationRepositoryTest {

    /**
     * This is an instance field, so it is built only after startBackend has set baseUrl, because
     * JUnit creates a new test instance for each test. CookieJar.NO_COOKIES means no cookie is
     * kept from one call to the next.
     */
    private val repository = SelfRegistrationRepositoryImpl(
        SelfRegistrationApiSourceImpl(object : SelfRegistrationDiModuleApi {
            override val appVersion = "1.0"
        }, baseUrl, CookieJar.NO_COOKIES).selfRegistrationApi(),
        StartDataModule(), CitiesDataModule(), DeliveryTypesDataModule(), ActivationDataModule()
    )

    /**
     * Blocks until the created ticket arrives and returns it. Tests call it from inside their own
     * runBlocking, which nests a blocking call on the same thread.
     */
    private fun newTicket() = runBlocking {
        repository.createTicket(
            CreateTicketRequest(channel = "app", customer = "flex", phone = "79990000001", source = "app", vacancy = "courier")
        ).first()
    }

    @Test
    fun startCreatesTicketThenFindsIt() = runBlocking {
        val created = newTicket()
        // The ticket found at start has the id of the one just created, in the TICKET_CREATED
        // status.
        val found = repository.fetchStartInfo().first()
        assertEquals(created.id, found.ticketId)
        assertEquals(FindTicketRaw.TicketStatus.TICKET_CREATED, found.status)
    }

    @Test
    fun stepOneCityDeliveryTypeAndHireObject() = runBlocking {
        // The hire-object uuid used as a filter here is the one fetchHireObjects returns below, so
        // all three lookups meet on the same example city.
        val cities = repository.getCities(CitiesRequest(listOf("hire-msk-north"), listOf("flex"), listOf(1L))).first()
        assertEquals("city-msk", cities.cities[0].uuid)
        val types = repository.getDeliveryTypes(DeliveryTypesRequest(listOf("flex"), listOf("courier"))).first()
        // Index 1 is the second delivery type, so this check depends on the order in which the
        // backend's data lists the types.
        assertEquals("By car", types.deliveryTypes[1].title)
        val hire = repository.fetchHireObjects(HireObjectsRequest("city-msk", "flex", "courier")).first()
        // single() fails on zero or several entries, so this asserts exactly one hire object for
        // that city, customer and vacancy. The !! is needed because list entries are nullable.
        assertEquals("hire-msk-north", hire.list.single()!!.uuid)
    }

    @Test
    fun stepTwoRejectedValueIsReturnedForItsField() = runBlocking {
        // An empty first name next to a filled last name: the answer carries an error message only
        // for the empty field and null for the other one.
        val answer = repository.validateForm(
            ValidateRequest(profile = ValidateRequest.Profile(firstName = "", lastName = "Ivanov"))
        ).first()
        assertEquals("Fill in this field", answer!!.profileErrors!!.firstNameError)
        assertEquals(null, answer.profileErrors!!.lastNameError)
    }

    @Test
    fun stepThreeSavesPassportData() = runBlocking {
        val ticket = newTicket()
        assertEquals("Internal passport", repository.getPassportTypes().first().passportTypes[0].title)
        val form = SaveFormsDTO(
            birthDate = "1990-01-01", citizenshipID = 1, desiredPlaceOfWork = null, email = "a@b.c",
            firstName = "Ivan", firstNameEn = null, gender = "male", lastName = "Ivanov", passport = null
        )
        // ticket.id is nullable in the created ticket, hence the !!. saveForms answers with the
        // saved form, and afterwards the start info shows the ticket moved on to LEARNING.
        assertEquals("Ivan", repository.saveForms(ticket.id!!, form).first().firstName)
        assertEquals(FindTicketRaw.TicketStatus.LEARNING, repository.fetchStartInfo().first().status)
    }

    @Test
    fun waitingSecurityCheckIsApproved() = runBlocking {
        val ticket = newTicket()
        // A freshly created ticket already reports APPROVED, so the test takes the first value
        // without waiting.
        assertEquals(ApprovalStatus.APPROVED, repository.fetchSecurityCheck(ticket.id!!).first().status)
    }

    @Test
    fun trainingAndCheckInLeadToActivation() = runBlocking {
        val ticket = newTicket()
        // completeRegistration takes no ticket id. After it, the found ticket is in BRIEFING, the
        // check-in park carries partner P-1, and the ticket's delivery status is SUCCESS.
        repository.completeRegistration().first()
        assertEquals(FindTicketRaw.TicketStatus.BRIEFING, repository.fetchStartInfo().first().status)
        assertEquals("P-1", repository.fetchCheckInPark().first().partnerID)
        assertEquals(DeliveryStatus.SUCCESS, repository.fetchTicketStatus(ticket.id!!).first())
    }

    companion object {
        /**
         * Empty until startBackend runs; each instance's repository field reads it.
         */
        private var baseUrl = ""

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Binds port 0 to get a free port number from the system, then closes the socket at
            // once so the backend can bind that port.
            val port = ServerSocket(0).use { it.localPort }
            // The arguments are the port and the data file path. The tests rely on main returning
            // while the server keeps answering requests.
            StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
            baseUrl = "http://127.0.0.1:$port/"
        }
    }
}
