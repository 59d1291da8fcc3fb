/*
 * Retrofit interface for shift endpoints: two writes returning Completable and two reads returning
 * Single of raw types, which the model mappers turn into CalendarShift values.
 */
package ru.renlero.flex.selrera.data

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.renlero.flex.base.data.error.ParseHttpExceptionTo
import ru.renlero.flex.selrera.data.model.AcceptShiftRequest
import ru.renlero.flex.selrera.data.model.CancelShiftRequest
import ru.renlero.flex.selrera.data.model.PlannedShiftStateResponseRaw
import ru.renlero.flex.selrera.data.model.ShiftsResponseRaw
import ru.renlero.flex.selrera.data.model.exception.AcceptShiftHttpException
import ru.renlero.flex.selrera.data.model.exception.CancelShiftHttpException

interface ShiftApi {

    /**
     * Accept and cancel each name their own HttpException subtype, so the two writes fail
     * distinguishably; the reads name none.
     */
    @ParseHttpExceptionTo(AcceptShiftHttpException::class)
    @POST("v1/shifts/accept")
    fun acceptShifts(@Body acceptRequest: AcceptShiftRequest): Completable

    @ParseHttpExceptionTo(CancelShiftHttpException::class)
    @POST("v1/shift/cancel")
    fun cancelShift(@Body cancelRequest: CancelShiftRequest): Completable

    /**
     * from and to go out as plain query strings; their format is up to the caller.
     */
    @GET("v1/shifts")
    fun getShifts(@Query("from") from: String, @Query("to") to: String): Single<ShiftsResponseRaw>

    @GET("v1/shifts/state")
    fun loadPlannedShiftsState(): Single<PlannedShiftStateResponseRaw>

}
