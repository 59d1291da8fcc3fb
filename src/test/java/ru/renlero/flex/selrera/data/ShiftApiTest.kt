package ru.renlero.flex.selrera.data

import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renlero.flex.selrera.data.model.AcceptShiftRequest
import ru.renlero.flex.selrera.data.model.AddressRaw
import ru.renlero.flex.selrera.data.model.CancelShiftRequest
import ru.renlero.flex.selrera.data.model.ShiftRaw
import ru.renlero.flex.selrera.data.model.ShiftsResponseRaw
import ru.renlero.flex.selrera.data.model.TimeSlotRaw

/** Shift calendar job: planned shifts from the stand-in through the app's ShiftApi and mappers; a booking and a cancel are held. */
@RunWith(RobolectricTestRunner::class)
class ShiftApiTest {

    private val api = LocalBackend.api(ShiftApi::class.java)
    private val mapper = ShiftsResponseRaw.MapperToShifts(
        ShiftRaw.MapperToShift(AddressRaw.MapperToAddressText(), TimeSlotRaw.MapperToTimeRange())
    )

    private fun booked() = api.getShifts("2026-12-16T00:00:00+03:00", "2026-12-17T23:59:59+03:00")
        .map(mapper).blockingGet().filter { it.isActive }.map { it.id }

    @Test
    fun shiftsAreBookedAndCancelledOnTheServer() {
        assertEquals(listOf("S-2"), booked())

        api.acceptShifts(AcceptShiftRequest(listOf("S-1"))).blockingAwait()
        assertEquals(listOf("S-1", "S-2"), booked())

        api.cancelShift(CancelShiftRequest(listOf("S-2"))).blockingAwait()
        assertEquals(listOf("S-1"), booked())
    }
}
