/*
 * Wraps a forced logout's returned token, or null if the call failed.
 */
package forcelogout

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

data class ForceLogoutResult(val token: AuthTokenDTO?)
