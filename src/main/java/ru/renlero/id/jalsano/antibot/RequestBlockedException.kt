package ru.renlero.id.jalsano.antibot

import java.io.IOException

/**
 * [IOException], сигнализирующий о блокировке запроса Antibot.
 */
internal class RequestBlockedException(@JvmField val reason: String?) : IOException()
