package app.selfreg.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.logging2.Logger
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesUi
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CityMapper
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse
import ru.renlero.flex.selfreg.feature.start.data.AlreadyRegisteredException
import ru.renlero.flex.selfreg.feature.start.data.FindTicketException
import ru.renlero.flex.selfreg.feature.start.data.FindTicketMapper
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw
import ru.renlero.flex.selfreg.feature.start.data.FindTicketUi
import ru.renlero.flex.selfreg.feature.start.data.SecurityRejectException
import ru.renlero.flex.selfreg.feature.waiting.data.CourierNotFoundExceptions

class SelfRegistrationRepositoryImpl(
    private val api: SelfRegistrationApi,
    private val findTicketMapper: FindTicketMapper,
    private val citiesMapper: CityMapper,
    private val secret: String
) : SelfRegistrationRepository {
    override fun getCities(): Flow<CitiesUi> {
        return api.getCities(secret).toFlow().map {
            when {
                it.isSuccessful -> {
                    val cities = with(citiesMapper) {
                        it.body()?.cities
                            ?: throw IllegalStateException("Список городов должен содержать хотя бы один город")
                    }
                    // The flag is true only for a single-city list, e.g. 1 city gives true, 3
                    // cities give false for each.
                    CitiesUi(cities.map { city -> CitiesUi.City(city.id, city.name, cities.size == 1) })
                }
                else -> {
                    Logger.logError(it.message())
                    throw Exception(it.message())
                }
            }
        }
    }

    override fun getCitizenship(): Flow<CitizenshipResponse> {
        return api.getCitizenship().toFlow().map {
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

    override fun findTicket(phoneNumber: String): Flow<FindTicketUi> {
        return api.findTicket(secret, FindTicketRaw.Request(phoneNumber))
            .toFlow()
            .map {
                when {
                    it.isSuccessful -> {
                        val r = with(findTicketMapper) {
                            requireNotNull(it.body()) { "Ошибка при получении информации" }
                        }
                        when {
                            // Order matters: isMain false wins over every other outcome, and the
                            // isLead checks use == false so a null isLead skips all of them and
                            // falls through to the status check.
                            r.isMain == false -> throw AlreadyRegisteredException()
                            r.denialReason == "Не найден в парке" && r.isLead == false -> throw CourierNotFoundExceptions()
                            r.isLead == false && r.denialReason == "Дубль" -> throw AlreadyRegisteredException()
                            r.isLead == false -> throw SecurityRejectException()
                        }
                        // Missing status or ticketId only matters once the ticket has passed the
                        // rejection checks above.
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
                        // Codes 400 through 415 become FindTicketException without logging; every
                        // other failure is logged and rethrown as a plain Exception.
                        when (it.code()) {
                            in 400..415 -> throw FindTicketException()
                        }
                        Logger.logError(it.message())
                        throw Exception(it.message())
                    }
                }
            }
    }

    override fun getWorkTypes(ticketId: String): Flow<Unit> = api.workTypes(secret, ticketId).toFlow().map {
        if (it.isSuccessful) {
            // A successful response with no body still fails the flow; otherwise it emits Unit.
            if (it.body() == null) throw Exception(it.message())
        } else {
            Logger.logError(it.message())
            throw Exception(it.message())
        }
    }
}
