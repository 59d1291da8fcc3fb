package ru.renlero.flex.auth.data.exception

import ru.renlero.flex.base.data.error.UnreportedException

/**
 * Logout request failed
 */
class LogoutRequestException : Exception(), UnreportedException
