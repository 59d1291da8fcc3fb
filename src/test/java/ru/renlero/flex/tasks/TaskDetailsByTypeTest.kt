/*
 * Builds by hand the mapper chain for each of five task types: client delivery, pickup point
 * delivery, client return, principal and seller pickup. It fetches each type's response through
 * TasksApi on the app's Retrofit instance and maps it to its stored entity. The address, time
 * range, memo, recipient, completion time and dimensions mappers are built once and shared by the
 * chains that take them. Each response mapper wraps a mapper for the raw task, which in turn takes
 * the mappers for its nested parts. The assertions check each result's stored type and one field
 * where the type has it.
 */
package ru.renlero.flex.tasks

import android.location.Geocoder
import app.di9.DeliveryItemMapper
import app.di9.DeliveryOrderMapper
import app.di9.DeliveryPostingMapper
import app.di9.PaymentMapper
import app.di9.PostingStateMapper
import app.factory.ResourceStrings
import app.mapping2.CompleteTime
import app.mapping2.DimensionsMapper
import app.mapping2.ItemStateMapper
import app.mapping2.OrderStateMapper
import app.mapping2.PaymentTypeMapper
import app.mapping2.PictureMapper
import app.mapping2.RejectReasonMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.model.raw.PaymentRaw
import ru.renlero.flex.common.data.model.raw.seller.SellerCargoRaw
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tasks.data.TasksApi
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.BusinessHoursRaw
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.DimensionsRaw
import ru.renlero.flex.tasks.data.model.raw.ItemRaw
import ru.renlero.flex.tasks.data.model.raw.PictureRaw
import ru.renlero.flex.tasks.data.model.raw.PostingRaw
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw
import ru.renlero.flex.tasks.data.model.raw.TareBoxRaw
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskRaw
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskResponse
import ru.renlero.flex.tasks.data.model.raw.delivery.CardTransactionRaw
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryOrderRaw
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryTaskRaw
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryTaskResponse
import ru.renlero.flex.tasks.data.model.raw.delivery.ProposedTimeslotRaw
import ru.renlero.flex.tasks.data.model.raw.principal.PrincipalTaskRaw
import ru.renlero.flex.tasks.data.model.raw.principal.PrincipalTaskResponse
import ru.renlero.flex.tasks.data.model.raw.pvz.PvzTaskRaw
import ru.renlero.flex.tasks.data.model.raw.pvz.PvzTaskResponse
import ru.renlero.flex.tasks.data.model.raw.seller.SellerPickupTaskRaw
import ru.renlero.flex.tasks.data.model.raw.seller.SellerPickupTaskResponse
import ru.renlero.flex.tasks.data.model.raw.seller.SellerRejectReasonRaw

/** A task's details by its type (v2/courier/tasks/{id}) from the stand-in, mapped to the stored task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TasksTestApp::class)
class TaskDetailsByTypeTest {

    @Test
    fun eachTypeOfTaskDetailsMapsToItsStoredTask() {
        val app = RuntimeEnvironment.getApplication() as TasksTestApp
        val api = app.retrofit.create(TasksApi::class.java)
        // The address mapper takes a LatLngExtractor built over an Android Geocoder for the
        // application.
        val address = AddressRaw.MapperToAddress(LatLngExtractor(Geocoder(app)))
        val timeRange = DeliveryTimeRangeRaw.MapperToTimeRange()
        val memo = MemoRaw.MapperToMemoEntity()
        val recipient = RecipientRaw.MapperToRecipient()
        val completeTime = CompleteTime.CompleteTimeMapper()
        val dimensions = DimensionsRaw.MapperToDimensionsDb()
        // Maps delivery postings, with their items and pictures, to entities; shared dimensions
        // mapper included.
        val deliveryPosting = PostingRaw.MapperToDeliveryPostingEntity(
            ItemRaw.MapperToDeliveryItemEntity(PictureRaw.MapperToPicture()), dimensions, PictureRaw.MapperToPicture())
        // Builds the order mapper from state, picture, reject reason and payment mappers; the
        // dimensions mapper reads text through ResourceStrings.
        val orderMapper = DeliveryOrderMapper(
            DeliveryPostingMapper(DeliveryItemMapper(ItemStateMapper(), PictureMapper(), RejectReasonMapper()), PostingStateMapper(),
                DimensionsMapper(ResourceStrings(app)), PictureMapper(), RejectReasonMapper()),
            OrderStateMapper(), PaymentMapper(PaymentTypeMapper()))
        // The delivery chain: the response mapper wraps the raw task mapper, which takes the
        // proposed timeslot, shared and order mappers.
        val delivery = DeliveryTaskResponse.MapperToDeliveryTaskEntity(DeliveryTaskRaw.MapperToDeliveryTaskEntity(
            ProposedTimeslotRaw.MapperToArrivalTimeRequest(), address, timeRange, memo, recipient,
            DeliveryOrderRaw.MapperToOrderEntity(deliveryPosting, orderMapper, PaymentRaw.MapperToPayment(), CardTransactionRaw.MapperToCardTransaction()),
            completeTime))
        // The pickup point mapper's taskType is set to PVZ_DELIVERY after construction, and the
        // check below expects that type on the result.
        val pvz = PvzTaskResponse.MapperToPvzPlacementTaskEntity(PvzTaskRaw.MapperToPvzTaskEntity(
            address, timeRange, memo, PostingRaw.MapperToPvzPostingEntity(PictureRaw.MapperToPictureEntity(), dimensions),
            TareBoxRaw.MapperToPvzTareBoxEntity(), BusinessHoursRaw.MapperToBusinessHours(), completeTime)).apply { taskType = TaskTypeDb.PVZ_DELIVERY }
        val clientReturn = ClientReturnTaskResponse.MapperToClientReturnTaskEntity(ClientReturnTaskRaw.MapperToClientReturnTaskEntity(
            address, timeRange, memo, recipient, ItemRaw.MapperToClientReturnItemEntity(PictureRaw.MapperToPicture()), completeTime))
        val principal = PrincipalTaskResponse.MapperToPrincipalTaskEntity(PrincipalTaskRaw.MapperToPrincipalTaskEntity(
            address, timeRange, memo, recipient, completeTime))
        // Likewise, taskType is set to SELLER_PICKUP, the type the check on task 7 expects.
        val seller = SellerPickupTaskResponse.MapperToSellerPickupTaskEntity(SellerPickupTaskRaw.MapperToSellerPickupTaskEntity(
            address, timeRange, memo, recipient, SellerRejectReasonRaw.MapperToSellerRejectReasonEntity(),
            SellerCargoRaw.MapperToSellerCargoEntity(), completeTime)).apply { taskType = TaskTypeDb.SELLER_PICKUP }

        // blockingGet waits for the response for task 1 before mapping it.
        val client = delivery.apply(api.getDeliveryTask(1).blockingGet())
        // Task 1 maps to a client delivery with exactly one order.
        assertEquals(TaskTypeDb.CLIENT_DELIVERY to 1, client.type to client.deliveryOrders.size)
        assertEquals("Moscow, Tverskaya st. 1, apt 5", client.address.text)
        // The pickup point task is task 2.
        val transfer = pvz.apply(api.getPvzTask(2).blockingGet())
        assertEquals(TaskTypeDb.PVZ_DELIVERY, transfer.type)
        // Task 5 maps to a client return, task 6 gives the principal task's recipient name and
        // task 7 a seller pickup.
        assertEquals(TaskTypeDb.CLIENT_RETURN, clientReturn.apply(api.getReturnTask(5).blockingGet()).type)
        assertEquals("Anna Petrova", principal.apply(api.getPrincipalTask(6).blockingGet()).recipient.name)
        assertEquals(TaskTypeDb.SELLER_PICKUP, seller.apply(api.getSellerTask(7).blockingGet()).type)
    }
}
