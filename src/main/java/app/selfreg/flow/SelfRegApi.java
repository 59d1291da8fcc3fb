/*
 * Declares the self-registration calls as Kotlin Flows. They cover fetching delivery types,
 * cities, hire objects, citizenships and passport types; creating a ticket and fetching start
 * info; validating and saving forms; fetching the security check, check-in park result and ticket
 * status; and completing registration.
 */
package app.selfreg.flow;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

import cities.CitiesRequest;
import delivery.DeliveryTypesRequest;
import delivery.DeliveryTypesUi;
import delivery.status.DeliveryStatus;

import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest;
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateResponse;
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesUi;
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsRequest;
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsResponse;
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse;
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.PassportTypesResponse;
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.SaveFormsDTO;
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRaw;
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRequest;
import ru.renlero.flex.selfreg.feature.start.data.FindTicketUi;
import ru.renlero.flex.selfreg.feature.waiting.data.CheckInParkResponse;
import ru.renlero.flex.selfreg.feature.waiting.data.SecurityCheckResponse;

/**
 * Each method returns a non-null Flow of its response type. Only fetchSecurityCheck, saveForms and
 * fetchTicketStatus are keyed by ticketId. The others take a request object or no argument at all.
 */
public interface SelfRegApi {

    @NotNull
    Flow<DeliveryTypesUi> getDeliveryTypes(@NotNull DeliveryTypesRequest request);

    @NotNull
    Flow<SecurityCheckResponse> fetchSecurityCheck(long ticketId);

    /**
     * Emits Unit, so the Flow carries no data and only signals completion or failure.
     */
    @NotNull
    Flow<Unit> completeRegistration();

    /**
     * Returns the same SaveFormsDTO type that is sent, so the caller receives the form as the
     * server holds it.
     */
    @NotNull
    Flow<SaveFormsDTO> saveForms(long ticketId, @NotNull SaveFormsDTO form);

    @NotNull
    Flow<ValidateResponse> validateForm(@NotNull ValidateRequest request);

    @NotNull
    Flow<CitizenshipResponse> getCitizenships();

    /**
     * The status comes back as the delivery module's DeliveryStatus type rather than a
     * self-registration type.
     */
    @NotNull
    Flow<DeliveryStatus> fetchTicketStatus(long ticketId);

    /**
     * Takes no arguments; the returned FindTicketUi is the starting data before any ticket id is
     * known.
     */
    @NotNull
    Flow<FindTicketUi> fetchStartInfo();

    @NotNull
    Flow<CitiesUi> getCities(@NotNull CitiesRequest request);

    @NotNull
    Flow<HireObjectsResponse> fetchHireObjects(@NotNull HireObjectsRequest request);

    @NotNull
    Flow<CheckInParkResponse> fetchCheckInPark();

    @NotNull
    Flow<PassportTypesResponse> getPassportTypes();

    /**
     * Unlike the other calls ending in Ui, this returns the raw CreateTicketRaw type, which
     * callers must map themselves.
     */
    @NotNull
    Flow<CreateTicketRaw> createTicket(@NotNull CreateTicketRequest request);
}
