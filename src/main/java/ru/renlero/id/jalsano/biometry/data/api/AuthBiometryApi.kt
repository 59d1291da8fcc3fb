/*
 * Declares three Retrofit POST calls that each send a JSON request body to an action endpoint; as
 * suspend functions without a return type, callers wait for completion and get no response body.
 */
package ru.renlero.id.jalsano.biometry.data.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.renlero.id.jalsano.biometry.data.dto.ClearBiometryDeviceRequestDTO
import ru.renlero.id.jalsano.biometry.data.dto.PublicKeyRequestDTO
import ru.renlero.id.jalsano.biometry.data.dto.SaveAuthBiometrySettingsRequestDTO

interface AuthBiometryApi {

    @POST("composer-api.bx/_action/setDevicePublicKey")
    suspend fun setDevicePublicKey(@Body body: PublicKeyRequestDTO)

    @POST("composer-api.bx/_action/saveAuthBiometrySettings")
    suspend fun saveAuthBiometricSettings(@Body body: SaveAuthBiometrySettingsRequestDTO)

    /**
     * Takes only the device id carried by ClearBiometryDeviceRequestDTO.
     */
    @POST("composer-api.bx/_action/clearBiometryByDevice")
    suspend fun clearBiometryByDevice(@Body body: ClearBiometryDeviceRequestDTO)
}
