/*
 * Reports a missing API key, naming the service type.
 */
package ru.renlero.mapsdk

import app.map3.NortaNexType

class NortaNexKeyNotProvidedException(
    nortaNexType: NortaNexType
) : Exception(
    "Api key for $nortaNexType service is not provided"
)
