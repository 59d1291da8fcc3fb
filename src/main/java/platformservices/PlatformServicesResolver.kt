package platformservices

import app.auth2.PlayServicesChecker

/** Which platform services the device offers; the order follows PlayServicesChecker's status codes (1 to 4). */
enum class PlatformServices { GMS, HMS, NONE, MOCK }

/** Resolves the device's platform services, as the settings clients choose between the real and the fallback one. */
class PlatformServicesResolver(private val checker: PlayServicesChecker) {
    fun resolve(): PlatformServices = PlatformServices.values()[checker.getStatus() - 1]
}
