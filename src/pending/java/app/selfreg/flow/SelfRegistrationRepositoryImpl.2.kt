package app.selfreg.flow

import cities.CitiesRequest
import delivery.DeliveryTypesRequest
import delivery.DeliveryTypesUi
import delivery.status.DeliveryStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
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
     * Dispatchers.IO, and the mapping below it runs on Dispatchers.Default. Moving the mapping above the first flowOn
     * would run it on Dispatchers.IO.
     */
    override fun fetchFormOptions(request: DeliveryTypesRequest): Flow<DeliveryTypesUi> =
        flow {
            // Only the first customer and the first vacancy are sent. first() throws on an empty
            // source, and because it is inside the flow builder, the exception reaches the
            // collector when it collects.
            emit(selfRegistrationApi.getDeliveryTypes(request.customer.first(), request.vacancy.first()))
        }.flowOn(Dispatchers.IO)
            .toDeliveryTypesFlow(this)
            .flowOn(Dispatchers.Default)

    override fun fetchSecurityCheck(id: Long): Flow<SecurityCheckResponse> =
        // The mapped flow is wrapped by the r operator together with a handler lambda
        r(
            flow {
                emit(selfRegistrationApi.securityCheck(id))
            }.flowOn(Dispatchers.IO)
                .toSecurityCheckFlow(),
            pendingRetryHandler()
        ).flowOn(Dispatchers.Default)

    override fun saveForms(id: Long, request: SaveFormsDTO): Flow<SaveFormsDTO> =
        flow {
            emit(selfRegistrationApi.saveForms(id, request))
        }.flowOn(Dispatchers.IO)
            .toSaveFormsFlow()
            .flowOn(Dispatchers.Default)

    override fun validateForm(request: ValidateRequest): Flow<ValidateResponse> =
        flow {
            emit(selfRegistrationApi.validateForm(request))
        }.flowOn(Dispatchers.IO)
            .toValidateResponseFlow()
            .flowOn(Dispatchers.Default)

    override fun fetchPassportTypes(): Flow<PassportTypesResponse> =
        flow {
            emit(selfRegistrationApi.getPassportTypes())
        }.flowOn(Dispatchers.IO)
            .toPassportTypesFlow()
            .flowOn(Dispatchers.Default)

    override fun fetchStartInfo(): Flow<FindTicketUi> =
        flow {
            emit(selfRegistrationApi.findTicket())
        }.flowOn(Dispatchers.IO)
            .toFindTicketFlow(this)
            .flowOn(Dispatchers.Default)

    override fun fetchCitizenship(): Flow<CitizenshipResponse> =
        flow {
            emit(selfRegistrationApi.getCitizenships())
        }.flowOn(Dispatchers.IO)
            .toCitizenshipFlow()
            .flowOn(Dispatchers.Default)

    override fun createTicket(request: CreateTicketRequest): Flow<CreateTicketRaw> =
        // The raw ticket is emitted as is, wrapped by the f0_2 operator and run entirely on Dispatchers.IO
        f0_2(
            flow { emit(selfRegistrationApi.createTicket(request)) },
            singleValidator()
        ).flowOn(Dispatchers.IO)

    /**
     * The outer flowOn puts both r and the mapping on Dispatchers.Default, while the activation call itself
     * stays on Dispatchers.IO.
     */
    override fun fetchTicketStatus(id: Long): Flow<DeliveryStatus> =
        r(
            flow {
                emit(selfRegistrationApi.checkActivation(id))
            }.flowOn(Dispatchers.IO)
                .toActivationStatusFlow(this),
            pendingRetryHandler()
        ).flowOn(Dispatchers.Default)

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
        }.flowOn(Dispatchers.IO)
            .toCitiesFlow(this)
            .flowOn(Dispatchers.Default)

    /**
     * Callers receive only Unit, so whatever finishTraining returns is not passed on beyond
     * toEmptyResponseFlow.
     */
    override fun completeRegistration(): Flow<Unit> =
        flow {
            emit(selfRegistrationApi.finishTraining())
        }.flowOn(Dispatchers.IO)
            .toEmptyResponseFlow()
            .flowOn(Dispatchers.Default)

    override fun fetchHireObjects(request: HireObjectsRequest): Flow<HireObjectsResponse> =
        flow {
            emit(selfRegistrationApi.getHireObjects(request))
        }.flowOn(Dispatchers.IO)
            .toHireObjectFlow()
            .flowOn(Dispatchers.Default)

    override fun fetchCheckInPark(): Flow<CheckInParkResponse> =
        flow {
            emit(selfRegistrationApi.checkInPark())
        }.flowOn(Dispatchers.IO)
            .toCheckInParkFlow()
            .flowOn(Dispatchers.Default)
}
