/*
 * Wraps each self-registration API call in a cold Flow that runs the request on Dispatchers.IO and
 * turns the result into a domain value or an exception, in most methods on Dispatchers.Default.
 * Each flow emits one call result, and collecting it again repeats the call. Response conversion
 * happens in the extension functions below the class: some hand the response flow to wrapper flow
 * types, and the rest map it inline, throwing on null bodies and on most error codes. The security
 * check and ticket status flows add retryWhen, so a failure in the call or in the mapping
 * re-collects from the request.
 */
package app.selfreg.flow

import cities.CitiesRequest
import delivery.DeliveryTypesRequest
import delivery.DeliveryTypesUi
import delivery.status.DeliveryStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.Response
import app.logging2.Logger
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import ru.renlero.flex.selfreg.feature.data.SelfRegistrationApi
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesDataModule
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesUi
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes.DeliveryTypesDataModule
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes.DeliveryTypesResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsRequest
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.PassportTypesResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.SaveFormsDTO
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRaw
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRequest
import ru.renlero.flex.selfreg.feature.start.data.AlreadyRegisteredException
import ru.renlero.flex.selfreg.feature.start.data.FindTicketException
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw
import ru.renlero.flex.selfreg.feature.start.data.FindTicketUi
import ru.renlero.flex.selfreg.feature.start.data.SecurityRejectException
import ru.renlero.flex.selfreg.feature.waiting.data.CourierNotFoundExceptions
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesResponse
import ru.renlero.flex.selfreg.feature.activation.data.ActivationResponse
import ru.renlero.flex.selfreg.feature.start.data.StartDataModule
import ru.renlero.flex.selfreg.feature.activation.data.ActivationDataModule
import ru.renlero.flex.selfreg.feature.waiting.data.CheckInParkResponse
import ru.renlero.flex.selfreg.feature.waiting.data.SecurityCheckResponse

/**
 * The repository passes itself into several conversion extensions, which is how those wrappers can
 * reach the injected data modules.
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
    override fun getDeliveryTypes(request: DeliveryTypesRequest): Flow<DeliveryTypesUi> =
        flow {
            // Only the first customer and the first vacancy are sent. An empty collection makes
            // first() throw NoSuchElementException inside the flow, and the collector receives it.
            emit(selfRegistrationApi.getDeliveryTypes(request.customer.first(), request.vacancy.first()))
        }.flowOn(Dispatchers.IO)
            .toDeliveryTypesFlow(this)
            .flowOn(Dispatchers.Default)

    /**
     * Because retryWhen sits after the mapping, a retry re-collects the whole upstream, so each
     * retry issues a new securityCheck request on Dispatchers.IO.
     */
    override fun fetchSecurityCheck(id: Long): Flow<SecurityCheckResponse> =
        // The mapped flow is retried by the pending handler
        flow {
            emit(selfRegistrationApi.securityCheck(id))
        }.flowOn(Dispatchers.IO)
            .toSecurityCheckFlow()
            .retryWhen(pendingRetryHandler()::invoke)
            .flowOn(Dispatchers.Default)

    override fun saveForms(id: Long, request: SaveFormsDTO): Flow<SaveFormsDTO> =
        flow {
            emit(selfRegistrationApi.saveForms(id, request))
        }.flowOn(Dispatchers.IO)
            .toSaveFormsFlow()
            .flowOn(Dispatchers.Default)

    override fun validateForm(request: ValidateRequest): Flow<ValidateResponse?> =
        flow {
            emit(selfRegistrationApi.validateForm(request))
        }.flowOn(Dispatchers.IO)
            .toValidateResponseFlow()
            .flowOn(Dispatchers.Default)

    override fun getPassportTypes(): Flow<PassportTypesResponse> =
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

    override fun getCitizenships(): Flow<CitizenshipResponse> =
        flow {
            emit(selfRegistrationApi.getCitizenships())
        }.flowOn(Dispatchers.IO)
            .toCitizenshipFlow()
            .flowOn(Dispatchers.Default)

    /**
     * No conversion step is applied here, so whatever the validator lets through reaches the
     * collector unchanged, and an exception from validate() ends the flow before emission.
     */
    override fun createTicket(request: CreateTicketRequest): Flow<CreateTicketRaw> =
        // The raw ticket is checked by its validator, emitted as is and run entirely on Dispatchers.IO
        flow { emit(selfRegistrationApi.createTicket(request)) }
            .onEach { CreateTicketValidator(it).validate() }
            .flowOn(Dispatchers.IO)

    /**
     * The outer flowOn puts both r and the mapping on Dispatchers.Default, while the activation call itself
     * stays on Dispatchers.IO.
     */
    override fun fetchTicketStatus(id: Long): Flow<DeliveryStatus> =
        flow {
            // Each retry accepted by the handler calls checkActivation again, so this flow can
            // poll the status until the handler stops retrying.
            emit(selfRegistrationApi.checkActivation(id))
        }.flowOn(Dispatchers.IO)
            .toActivationStatusFlow(this)
            .retryWhen(pendingRetryHandler()::invoke)
            .flowOn(Dispatchers.Default)

    override fun getCities(request: CitiesRequest): Flow<CitiesUi> =
        flow {
            // As with delivery types, only the first element of each request list is used, and an
            // empty one throws NoSuchElementException.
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

    /**
     * A new handler is created on every call, so each returned flow gets its own instance and none
     * is shared between flows.
     */
    fun pendingRetryHandler() = PendingRetryWhenHandler()
}

/**
 * These factories only wrap the response flow in a dedicated flow type; the conversion logic sits
 * in those types.
 */
internal fun Flow<Response<DeliveryTypesResponse>>.toDeliveryTypesFlow(repository: SelfRegistrationRepositoryImpl) =
    DeliveryTypesFlow(this, repository)

internal fun Flow<Response<SecurityCheckResponse>>.toSecurityCheckFlow() = SecurityCheckFlow(this)

internal fun Flow<Response<SaveFormsDTO>>.toSaveFormsFlow() = SaveFormsFlow(this)

internal fun Flow<Response<ValidateResponse>>.toValidateResponseFlow() = ValidateResponseFlow(this)

internal fun Flow<Response<PassportTypesResponse>>.toPassportTypesFlow() = PassportTypesFlow(this)

internal fun Flow<Response<ActivationResponse>>.toActivationStatusFlow(repo: SelfRegistrationRepositoryImpl) =
    ActivationStatusFlow(this, repo)

internal fun Flow<Response<HireObjectsResponse>>.toHireObjectFlow() = HireObjectsFlow(this)

internal fun Flow<Response<CheckInParkResponse>>.toCheckInParkFlow() = CheckInParkFlow(this)

@Suppress("UNUSED_PARAMETER")
internal fun Flow<Response<CitiesResponse>>.toCitiesFlow(repository: SelfRegistrationRepositoryImpl): Flow<CitiesUi> {
        return map {
            when {
                it.isSuccessful -> {
                    val cities = it.body()?.cities
                            ?: throw IllegalStateException("Список городов должен содержать хотя бы один город")
                    CitiesUi(ArrayList(cities.map { city -> CitiesUi.CityUi(city.title, city.uuid, cities.size == 1) }))
                }
                else -> {
                    // Failed responses are logged and then rethrown as a plain Exception carrying
                    // the HTTP status message, so callers cannot tell error codes apart.
                    Logger.logError(it.message())
                    throw Exception(it.message())
                }
            }
        }
    }

/**
 * Success passes the body through unchanged, and a null body becomes IllegalStateException.
 */
internal fun Flow<Response<CitizenshipResponse>>.toCitizenshipFlow(): Flow<CitizenshipResponse> {
        return map {
            when {
                it.isSuccessful -> {
                    it.body() ?: throw IllegalStateException("Список стран не может быть null")
                }
                else -> {
                    Logger.logError(it.message())
                    throw Exception(it.message())
                }
            }
        }
    }

@Suppress("UNUSED_PARAMETER")
internal fun Flow<Response<FindTicketRaw>>.toFindTicketFlow(repository: SelfRegistrationRepositoryImpl): Flow<FindTicketUi> {
        return map {
                when {
                    it.isSuccessful -> {
                        // requireNotNull throws IllegalArgumentException with this message when
                        // the body is null.
                        val r = requireNotNull(it.body()) { "Ошибка при получении информации" }
                        when {
                            r.isMain == false -> throw AlreadyRegisteredException()
                            // The two denialReason-specific checks must stay above the generic
                            // isLead == false check, or that check would catch them first.
                            r.denialReason == "Не найден в парке" && r.isLead == false -> throw CourierNotFoundExceptions()
                            r.isLead == false && r.denialReason == "Дубль" -> throw AlreadyRegisteredException()
                            r.isLead == false -> throw SecurityRejectException()
                        }
                        // A missing status or ticketId throws FindTicketException. A status that
                        // matches none of the four literals below throws
                        // AlreadyRegisteredException.
                        val status = r.status ?: throw FindTicketException()
                        val ticketId = r.ticketId ?: throw FindTicketException()
                        FindTicketUi(
                            ticketId = ticketId,
                            status = when (status) {
                                "Заявка создана" -> FindTicketRaw.TicketStatus.TICKET_CREATED
                                "Активация" -> FindTicketRaw.TicketStatus.ACTIVATION
                                "Welcome обучение" -> FindTicketRaw.TicketStatus.LEARNING
                                "Инструктаж" -> FindTicketRaw.TicketStatus.BRIEFING
                                else -> throw AlreadyRegisteredException()
                            }
                        )
                    }
                    else -> {
                        // Codes 400 through 415 inclusive throw FindTicketException without
                        // logging. Any other failure, such as 416 or 500, is logged and becomes a
                        // plain Exception.
                        when (it.code()) {
                            in 400..415 -> throw FindTicketException()
                        }
                        Logger.logError(it.message())
                        throw Exception(it.message())
                    }
                }
            }
    }

/**
 * The lambda's value is the if/else expression, whose successful branch evaluates to Unit, so each
 * successful response emits Unit.
 */
internal fun Flow<Response<Unit>>.toEmptyResponseFlow(): Flow<Unit> = map {
        if (it.isSuccessful) {
            // A successful response with no body is still treated as a failure and throws with the
            // status message.
            if (it.body() == null) throw Exception(it.message())
        } else {
            Logger.logError(it.message())
            throw Exception(it.message())
        }
    }
