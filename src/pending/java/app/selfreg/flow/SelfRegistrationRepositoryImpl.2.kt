package app.selfreg.flow

import cities.CitiesRequest
import delivery.DeliveryTypesRequest
import delivery.DeliveryTypesUi
import delivery.status.DeliveryStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.error3.w0_2
import re.f0_2
import re.r
import ru.renlero.flex.selfreg.feature.data.SelfRegistrationApi
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesDataModule
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesUi
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes.DeliveryTypesDataModule
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsRequest
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.PassportTypesResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.SaveFormsDTO
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRaw
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRequest
import ru.renlero.flex.selfreg.feature.start.data.FindTicketUi
import ru.renlero.flex.selfreg.feature.start.data.StartDataModule
import ru.renlero.flex.selfreg.feature.activation.data.ActivationDataModule
import ru.renlero.flex.selfreg.feature.waiting.data.CheckInParkResponse
import ru.renlero.flex.selfreg.feature.waiting.data.SecurityCheckResponse

/**
 * Each method wraps one SelfRegistrationApi call in a cold flow. No request is made until the flow
 * is collected, and every new collection calls the API again.
 */
class SelfRegistrationRepositoryImpl(
    val selfRegistrationApi: SelfRegistrationApi,
    val findTicketMapper: StartDataModule,
    val citiesMapper: CitiesDataModule,
    val deliveryTypesMapper: DeliveryTypesDataModule,
    val activationMapper: ActivationDataModule
) : SelfRegApi {

    /**
     * flowOn changes only the context of the operators above it. The API call therefore runs on
     * w0_2.b, and the mapping below it runs on w0_2.a. Moving the mapping above the first flowOn
     * would run it on w0_2.b.
     */
    override fun fetchFormOptions(request: DeliveryTypesRequest): Flow<DeliveryTypesUi> =
        flow {
            // Only the first customer and the first vacancy are sent. first() throws on an empty
            // source, and because it is inside the flow builder, the exception reaches the
            // collector when it collects.
            emit(selfRegistrationApi.getDeliveryTypes(request.customer.first(), request.vacancy.first()))
        }.flowOn(w0_2.b)
            .toDeliveryTypesFlow(this)
            .flowOn(w0_2.a)

    override fun fetchSecurityCheck(id: Long): Flow<SecurityCheckResponse> =
        // The mapped flow is wrapped by the r operator together with a handler lambda
        r(
            flow {
                emit(selfRegistrationApi.securityCheck(id))
            }.flowOn(w0_2.b)
                .toSecurityCheckFlow(),
            pendingRetryHandler()
        ).flowOn(w0_2.a)

    override fun saveForms(id: Long, request: SaveFormsDTO): Flow<SaveFormsDTO> =
        flow {
            emit(selfRegistrationApi.saveForms(id, request))
        }.flowOn(w0_2.b)
            .toSaveFormsFlow()
            .flowOn(w0_2.a)

    override fun validateForm(request: ValidateRequest): Flow<ValidateResponse> =
        flow {
            emit(selfRegistrationApi.validateForm(request))
        }.flowOn(w0_2.b)
            .toValidateResponseFlow()
            .flowOn(w0_2.a)

    override fun fetchPassportTypes(): Flow<PassportTypesResponse> =
        flow {
            emit(selfRegistrationApi.getPassportTypes())
        }.flowOn(w0_2.b)
            .toPassportTypesFlow()
            .flowOn(w0_2.a)

    override fun fetchStartInfo(): Flow<FindTicketUi> =
        flow {
            emit(selfRegistrationApi.findTicket())
        }.flowOn(w0_2.b)
            .toFindTicketFlow(this)
            .flowOn(w0_2.a)

    override fun fetchCitizenship(): Flow<CitizenshipResponse> =
        flow {
            emit(selfRegistrationApi.getCitizenships())
        }.flowOn(w0_2.b)
            .toCitizenshipFlow()
            .flowOn(w0_2.a)

    override fun createTicket(request: CreateTicketRequest): Flow<CreateTicketRaw> =
        // The raw ticket is emitted as is, wrapped by the f0_2 operator and run entirely on w0_2.b
        f0_2(
            flow { emit(selfRegistrationApi.createTicket(request)) },
            singleValidator()
        ).flowOn(w0_2.b)

    /**
     * The outer flowOn puts both r and the mapping on w0_2.a, while the activation call itself
     * stays on w0_2.b.
     */
    override fun fetchTicketStatus(id: Long): Flow<DeliveryStatus> =
        r(
            flow {
                emit(selfRegistrationApi.checkActivation(id))
            }.flowOn(w0_2.b)
                .toActivationStatusFlow(this),
            pendingRetryHandler()
        ).flowOn(w0_2.a)

    override fun fetchCities(request: CitiesRequest): Flow<CitiesUi> =
        flow {
            // Only the first element of hireObjectUUID, customer and countryID is sent. If any of
            // them is empty, first() throws during collection.
            emit(
                selfRegistrationApi.getCities(
                    request.hireObjectUUID.first(),
                    request.customer.first(),
                    request.countryID.first()
                )
            )
        }.flowOn(w0_2.b)
            .toCitiesFlow(this)
            .flowOn(w0_2.a)

    /**
     * Callers receive only Unit, so whatever finishTraining returns is not passed on beyond
     * toEmptyResponseFlow.
     */
    override fun completeRegistration(): Flow<Unit> =
        flow {
            emit(selfRegistrationApi.finishTraining())
        }.flowOn(w0_2.b)
            .toEmptyResponseFlow()
            .flowOn(w0_2.a)

    override fun fetchHireObjects(request: HireObjectsRequest): Flow<HireObjectsResponse> =
        flow {
            emit(selfRegistrationApi.getHireObjects(request))
        }.flowOn(w0_2.b)
            .toHireObjectFlow()
            .flowOn(w0_2.a)

    override fun fetchCheckInPark(): Flow<CheckInParkResponse> =
        flow {
            emit(selfRegistrationApi.checkInPark())
        }.flowOn(w0_2.b)
            .toCheckInParkFlow()
            .flowOn(w0_2.a)
}
