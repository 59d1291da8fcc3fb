package dateutils

import app.di.factory2.Rfc3339Parser
import java.time.LocalDateTime

/** An RFC 3339 timestamp from the server as the device's local date and time. */
fun parseRfc3339(value: String): LocalDateTime = Rfc3339Parser.parse(value)
