package app.selfreg.flow;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import re.f_2;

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
 * Each method returns a non-null f_2 of its response type. Only fetchSecurityCheck, saveForms and
 * fetchTicketStatus are keyed by ticketId. The others take a request object or no argument at all.
 */
public interface SelfRegApi {

    @NotNull
    f_2<DeliveryTypesUi> fetchFormOptions(@NotNull DeliveryTypesRequest request);

    @NotNull
    f_2<SecurityCheckResponse> fetchSecurityCheck(long ticketId);

    /**
     * The Unit result carries no data beyond completion itself.
     */
    @NotNull
    f_2<Unit> completeRegistration();

    /**
     * The response has the same type as the submitted form.
     */
    @NotNull
    f_2<SaveFormsDTO> saveForms(long ticketId, @NotNull SaveFormsDTO form);

    @NotNull
    f_2<ValidateResponse> validateForm(@NotNull ValidateRequest request);

    @NotNull
    f_2<CitizenshipResponse> fetchCitizenship();

    @NotNull
    f_2<DeliveryStatus> fetchTicketStatus(long ticketId);

    @NotNull
    f_2<FindTicketUi> fetchStartInfo();

    @NotNull
    f_2<CitiesUi> fetchCities(@NotNull CitiesRequest request);

    @NotNull
    f_2<HireObjectsResponse> fetchHireObjects(@NotNull HireObjectsRequest request);

    @NotNull
    f_2<CheckInParkResponse> fetchCheckInPark();

    @NotNull
    f_2<PassportTypesResponse> fetchPassportTypes();

    @NotNull
    f_2<CreateTicketRaw> createTicket(@NotNull CreateTicketRequest request);
}
