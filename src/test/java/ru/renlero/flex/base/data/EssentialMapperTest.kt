/*
 * Checks UserRaw.MapperToUser both ways: a complete model maps through Single.map, and a model
 * lacking surname and galroNex throws EssentialParamMissingException. That exception lists both
 * names, in that order.
 */
package ru.renlero.flex.base.data

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import ru.renlero.flex.base.data.exceptions.EssentialParamMissingException
import ru.renlero.flex.base.data.model.user.UserRaw

class EssentialMapperTest {

    private val mapper = UserRaw.MapperToUser()

    @Test
    fun mapsCompleteModelAndNamesEveryMissingEssentialParam() {
        val user = Single.just(UserRaw("Ivan", "Petrovich", "Sidorov", "42")).map(mapper).blockingGet()
        assertEquals("Sidorov", user.surname)
        assertEquals("42", user.galroNex)

        try {
            // The mapper is called directly, so the exception reaches the catch instead of
            // becoming an Rx error.
            mapper(UserRaw("Ivan", "Petrovich", null, null))
            fail("a model without its essential params must not map")
        } catch (e: EssentialParamMissingException) {
            assertEquals(listOf("surname", "galroNex"), e.missingParams)
        }
    }
}
