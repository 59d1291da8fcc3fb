/*
 * Builds, once in its initializer, the object graph the tasks feature runs on. At the bottom are
 * small providers that each read one dependency from the TasksDependencies component. Above them
 * sit the raw-to-entity mapper factories for each task kind, then a task repository and
 * interactor, and at the top one presenter factory per screen. Each layer is built from instances
 * created earlier in the same block, so that bottom-up order has to stay. A few shared instances,
 * such as cacheProvider, taskInteractor and the error-sender and router providers, reach dozens of
 * consumers. The public methods at the end work differently: they build fresh mappers or an API
 * object from the component on every call.
 */
package tasks.factory

import analytics.AnalyticsTracker
import app.agreements.di.AgreementsApiFactory as PriceFormatterFactory
import app.agreements.di.ServiceProvider as QuantityFormatterFactory
import app.session.PresenterProvider
import app.di.factory.FactoryDispatcher
import app.di.factories.SwitchingFactory
import app.factory.ModuleProviderFactory as ResourceBoundFactory
import returns.ReturnDetailPresenterFactory
import app.di8.ServiceBundleFactory as BankMapperFactory
import app.mapping2.BusinessHoursMapperProvider as CoordinatesMapperFactory
import app.mapping2.PaymentTypeMapperProvider as DateFormatterFactory
import app.mapping2.PictureMapper as DateMapper
import app.mapping2.CompleteTimeMapperProvider as DateParserFactory
import app.mapping2.RejectReasonMapper as DurationMapper
import app.mapping2.TaskFeatureMapperProvider as FeatureFlagRepositoryFactory
import app.mapping2.ItemStateMapper as PaymentTypeMapper
import app.mapping2.DimensionsMapper as ResourceMapper
import app.mapping2.DelegatingProvider as ResourceMapperFactory
import app.mapping2.ApiProvider as ResourceTextFactory
import app.mapping2.OrderStateMapper as TaskTypeMapper
import app.mapping2.PaymentTypeMapper as TimeMapper
import app.data.mapper.PresenterFactory as ContactListMapperFactory
import app.data.mapper.ScreenModelFactory as ContactMapperFactory
import tasks.factory.TasksUseCaseFactory
import app.di2.ProviderFactory as TaskInfoPresenterFactory
import app.jalratro.mapping.ScreenViewModelProvider as ItemListMapperFactory
import app.jalratro.mapping.RepositoryProvider as ItemMapperFactory
import app.di9.PostingStateMapper as RouteMapper
import app.di9.DeliveryItemMapper as StatusMapper
import app.di9.ServiceFactory as StatusMapperFactory
import app.di9.TasksModuleFactory as TaskDataFactory
import app.di9.DeliveryPostingMapper as TaskEntityMapper
import app.di9.SessionFactory as TaskEntityMapperFactory
import app.di9.MainFactory as TaskListMapperFactory
import app.di9.DeliveryOrderMapper as TaskMapper
import app.di9.StateMachineFactory as TaskPointMapperFactory
import app.di9.PaymentMapper as TaskResponseMapper
import app.di9.ShiftFactory as TaskStatusMapperFactory
import app.principal.StateProviderFactory as MemoListMapperFactory
import app.clientreturn.mapping.StateFactory as PaymentListMapperFactory
import app.clientreturn.mapping.MapperProvider as PaymentMapperFactory
import app.di.core.AppStateFactory as PhotoListMapperFactory
import app.di.core.PairProviderFactory as PhotoMapperFactory
import app.tracking.di.TrackingUseCasesProvider as RouteMapperFactory
import app.tracking.di.LocationTrackerProvider as RoutePointMapperFactory
import app.tracking.di.TrackingApiProvider as RouteSegmentMapperFactory
import app.tracking.di.TrackingStoreProvider as RouteTimeMapperFactory

import ru.renlero.flex.common.data.model.raw.PaymentRaw_MapperToPayment_Factory
import ru.renlero.flex.common.data.model.raw.seller.SellerCargoRaw_MapperToSellerCargoEntity_Factory
import ru.renlero.flex.memo.data.model.raw.MemoRaw_MapperToMemoEntity_Factory
import ru.renlero.flex.tasks.data.TasksApi
import ru.renlero.flex.tasks.data.model.raw.AddressRaw
import ru.renlero.flex.tasks.data.model.raw.AddressRaw_MapperToAddress_Factory
import ru.renlero.flex.tasks.data.model.raw.BusinessHoursRaw_MapperToBusinessHours_Factory
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw_MapperToTimeRange_Factory
import ru.renlero.flex.tasks.data.model.raw.DimensionsRaw_MapperToDimensionsDb_Factory
import ru.renlero.flex.tasks.data.model.raw.ItemRaw_MapperToClientReturnItemEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.ItemRaw_MapperToDeliveryItemEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.ItemRaw_MapperToJalratroClientReturnItemEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.PictureRaw_MapperToPictureEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.PictureRaw_MapperToPicture_Factory
import ru.renlero.flex.tasks.data.model.raw.PostingRaw_MapperToBankPostingEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.PostingRaw_MapperToDeliveryPostingEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.PostingRaw_MapperToJalratroPostingEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.PostingRaw_MapperToPvzPostingEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw_MapperToRecipient_Factory
import ru.renlero.flex.tasks.data.model.raw.TareBoxRaw_MapperToPvzTareBoxEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.TimeRangeResponseRaw_MapperToTimeSlotList_Factory
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskRaw_MapperToBankCardDeliveryTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskRaw_MapperToBankIdentificationTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskResponse_MapperToBankTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskRaw_MapperToClientReturnTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskResponse_MapperToClientReturnTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.delivery.CardTransactionRaw_MapperToCardTransaction_Factory
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryOrderRaw_MapperToOrderEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryTaskRaw_MapperToDeliveryTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryTaskResponse_MapperToDeliveryTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.delivery.ProposedTimeslotRaw_MapperToArrivalTimeRequest_Factory
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroClientReturnTaskRaw_MapperToJalratroClientReturnTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroTaskRaw_MapperToJalratroTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroTaskResponse_MapperToJalratroPlacementTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.principal.PrincipalTaskRaw_MapperToPrincipalTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.principal.PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.pvz.PvzTaskRaw_MapperToPvzTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.pvz.PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.seller.SellerPickupTaskRaw_MapperToSellerPickupTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.seller.SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory
import ru.renlero.flex.tasks.data.model.raw.seller.SellerRejectReasonRaw_MapperToSellerRejectReasonEntity_Factory

import ru.renlero.flex.tasks.presentation.common.detail.TaskDetailPresenterFactory
import ru.renlero.flex.tasks.presentation.clientdelivery.task.DeliveryPresenterFactory
import ru.renlero.flex.tasks.presentation.clientdelivery.detail.DeliveryDetailPresenter_Factory as DeliveryDetailPresenterFactory
import ru.renlero.flex.tasks.presentation.clientdelivery.legalentity.LegalEntityInfoPresenter_Factory as LegalEntityInfoPresenterFactory
import ru.renlero.flex.tasks.presentation.clientreturn.task.ReturnPresenterFactory
import ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo.CyreVexPresenter_Factory as CyreVexPresenterFactory
import ru.renlero.flex.tasks.presentation.seller.task.SellerPickupPresenterFactory
import ru.renlero.flex.tasks.presentation.seller.detail.SellerPickupDetailPresenterFactory
import ru.renlero.flex.tasks.presentation.bank.BankPresenter_Factory as BankPresenterFactory
import ru.renlero.flex.tasks.presentation.pvz.task.PvzPresenterFactory
import ru.renlero.flex.tasks.presentation.pvz.detail.PvzDetailPresenterFactory
import ru.renlero.flex.tasks.presentation.pvz.select.PvzSelectPresenterFactory
import ru.renlero.flex.tasks.presentation.clienttodoor.task.DeliveryToDoorPresenterFactory
import ru.renlero.flex.tasks.presentation.clienttodoor.detail.DeliveryToDoorDetailPresenterFactory
import ru.renlero.flex.tasks.presentation.jalratro.task.JalratroPresenterFactory
import ru.renlero.flex.tasks.presentation.jalratro.detail.JalratroDetailPresenterFactory
import ru.renlero.flex.tasks.presentation.postamatclientreturn.detail.JalratroClientReturnDetailPresenterFactory
import ru.renlero.flex.tasks.presentation.principalpickup.PrincipalPresenterFactory
import ru.renlero.flex.tasks.presentation.taskbarcode.TaskBarcodePresenterFactory
import ru.renlero.flex.tasks.presentation.quantityinfo.QuantityInfoPresenterFactory
import ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient.RequestToClientPresenterFactory

/**
 * Composes and provides dependencies for tasks module.
 */
class TasksModule(
    @JvmField val component: TasksDependencies
) {

    @JvmField var tasksApiFactory: TaskDataFactory
    /**
     * One instance is shared by taskRepositoryFactory, taskStateRepositoryFactory and
     * timeSlotRepositoryFactory. Each get() on it calls component.taskDao() again.
     */
    @JvmField var taskDaoProvider: TaskDaoProvider
    /**
     * Returns component.resourceManager() and is the most widely shared field. It feeds the
     * resource mapper and text factories, the price, quantity and switching factories, and 19 of
     * the 25 presenter factories.
     */
    @JvmField var cacheProvider: CacheProvider
    @JvmField var taskStatusMapperFactory: TaskStatusMapperFactory
    /**
     * Built from taskStatusMapperFactory and the date TaskDataFactory. It is reused inside
     * deliveryOrderMapperFactory and taskListMapperFactory, and it is also passed to the
     * repository directly.
     */
    @JvmField var taskEntityMapperFactory: TaskEntityMapperFactory
    @JvmField var itemMapperFactory: ItemMapperFactory
    @JvmField var routePointMapperFactory: RoutePointMapperFactory
    @JvmField var routeSegmentMapperFactory: RouteSegmentMapperFactory
    @JvmField var taskListMapperFactory: TaskListMapperFactory
    @JvmField var paymentListMapperFactory: PaymentListMapperFactory
    @JvmField var memoListMapperFactory: MemoListMapperFactory
    @JvmField var itemListMapperFactory: ItemListMapperFactory
    @JvmField var contactListMapperFactory: ContactListMapperFactory
    @JvmField var routeMapperFactory: RouteMapperFactory
    @JvmField var photoListMapperFactory: PhotoListMapperFactory
    /**
     * A single instance is passed to all nine task mapper factories that take an address mapper.
     */
    @JvmField var addressMapperFactory: AddressRaw_MapperToAddress_Factory
    @JvmField var deliveryOrderMapperFactory: DeliveryOrderRaw_MapperToOrderEntity_Factory
    @JvmField var deliveryTaskMapperFactory: DeliveryTaskResponse_MapperToDeliveryTaskEntity_Factory
    @JvmField var clientReturnItemMapperFactory: ItemRaw_MapperToClientReturnItemEntity_Factory
    @JvmField var clientReturnTaskMapperFactory: ClientReturnTaskResponse_MapperToClientReturnTaskEntity_Factory
    @JvmField var principalTaskMapperFactory: PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory
    @JvmField var jalratroPostingMapperFactory: PostingRaw_MapperToJalratroPostingEntity_Factory
    @JvmField var jalratroTaskMapperFactory: JalratroTaskRaw_MapperToJalratroTaskEntity_Factory
    @JvmField var jalratroClientReturnItemMapperFactory: ItemRaw_MapperToJalratroClientReturnItemEntity_Factory
    /**
     * This is the only jalratro mapper the repository receives. Both jalratro task kinds reach it
     * through here.
     */
    @JvmField var jalratroTaskResponseMapperFactory: JalratroTaskResponse_MapperToJalratroPlacementTaskEntity_Factory
    @JvmField var pvzPostingMapperFactory: PostingRaw_MapperToPvzPostingEntity_Factory
    @JvmField var pvzTaskResponseMapperFactory: PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory
    @JvmField var sellerPickupTaskMapperFactory: SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory
    @JvmField var featureFlagCheckerProvider: FeatureFlagCheckerProvider
    @JvmField var featureFlagRepositoryFactory: FeatureFlagRepositoryFactory
    @JvmField var workerHelperProvider: WorkerHelperProvider
    @JvmField var analyticsProvider: AnalyticsProvider
    @JvmField var gsonProvider: GsonProvider
    @JvmField var resourceTextFactory: ResourceTextFactory
    @JvmField var userPreferencesProvider: UserPreferencesProvider
    @JvmField var bankCardDeliveryTaskMapperFactory: BankTaskRaw_MapperToBankCardDeliveryTaskEntity_Factory
    /**
     * The repository is built from nearly every mapper field above. Its output is reachable from
     * presenters only through taskInteractor.
     */
    @JvmField var taskRepositoryFactory: TaskRepositoryFactory
    @JvmField var taskSessionProvider: TaskSessionProvider
    @JvmField var taskStateRepositoryFactory: TaskStateRepositoryFactory
    /**
     * The presenter fields from here on are each assigned exactly once, after taskInteractor
     * exists. No presenter factory depends on another presenter factory.
     */
    @JvmField var commonTaskDetailPresenter: TaskDetailPresenterFactory
    @JvmField var clientDeliveryTaskPresenter: DeliveryPresenterFactory
    @JvmField var clientDeliveryDetailPresenter: DeliveryDetailPresenterFactory
    @JvmField var clientDeliveryLegalEntityPresenter: LegalEntityInfoPresenterFactory
    @JvmField var clientReturnTaskPresenter: ReturnPresenterFactory
    @JvmField var clientReturnDetailPresenter: ReturnDetailPresenterFactory
    @JvmField var taskInfoPresenter: TaskInfoPresenterFactory
    @JvmField var clientCyreVexInfoPresenter: CyreVexPresenterFactory
    @JvmField var sellerTaskPresenter: SellerPickupPresenterFactory
    @JvmField var sellerDetailPresenter: SellerPickupDetailPresenterFactory
    @JvmField var paymentPresenter: PresenterProvider
    @JvmField var bankTaskPresenter: BankPresenterFactory
    @JvmField var pvzTaskPresenter: PvzPresenterFactory
    @JvmField var pvzDetailPresenter: PvzDetailPresenterFactory
    @JvmField var pvzSelectPresenter: PvzSelectPresenterFactory
    @JvmField var clientToDoorTaskPresenter: DeliveryToDoorPresenterFactory
    @JvmField var clientToDoorDetailPresenter: DeliveryToDoorDetailPresenterFactory
    @JvmField var jalratroTaskPresenter: JalratroPresenterFactory
    @JvmField var jalratroDetailPresenter: JalratroDetailPresenterFactory
    @JvmField var jalratroReturnPresenter: FactoryDispatcher
    @JvmField var jalratroClientReturnDetailPresenter: JalratroClientReturnDetailPresenterFactory
    @JvmField var principalPickupPresenter: PrincipalPresenterFactory
    @JvmField var taskBarcodePresenter: TaskBarcodePresenterFactory
    @JvmField var quantityInfoPresenter: QuantityInfoPresenterFactory
    @JvmField var clientDeliveryRequestToClientPresenter: RequestToClientPresenterFactory

    /**
     * Kotlin rejects reading a property in init before it has been assigned. Each line may
     * therefore use only fields and locals set above it, which fixes the order of the whole block.
     */
    init {
        // Kept local because only tasksApiFactory holds it. tasksApi() below skips it and reads
        // component.retrofit() directly.
        val retrofitProvider = RetrofitProvider(component)
        // The same TaskDataFactory class is built a second time below, from a date formatter
        // holder and the int 0. The two are distinct objects with different consumers. This one
        // goes to the repository and the time-slot repository.
        tasksApiFactory = TaskDataFactory(retrofitProvider, 1)
        taskDaoProvider = TaskDaoProvider(component)
        // Kept local because it is reachable only through taskStatusMapperFactory.
        val statusMapperFactory = StatusMapperFactory()
        cacheProvider = CacheProvider(component)
        // One instance built from cacheProvider with the int 0. It is shared by
        // taskStatusMapperFactory, itemMapperFactory and routePointMapperFactory.
        val resourceMapperFactory = ResourceMapperFactory(cacheProvider, 0)
        taskStatusMapperFactory = TaskStatusMapperFactory(statusMapperFactory, resourceMapperFactory)
        // Kept local because its only consumer is taskEntityMapperFactory on the next line.
        val dateTaskDataFactory = TaskDataFactory(DateFormatterFactory.Holder.INSTANCE, 0)
        taskEntityMapperFactory = TaskEntityMapperFactory(taskStatusMapperFactory, dateTaskDataFactory)
        itemMapperFactory = ItemMapperFactory(resourceMapperFactory)
        routePointMapperFactory = RoutePointMapperFactory(resourceMapperFactory)
        // Unlike its siblings, it uses neither cacheProvider nor the component. It wraps a holder
        // instance from RouteTimeMapperFactory with the int 0.
        routeSegmentMapperFactory = RouteSegmentMapperFactory(RouteTimeMapperFactory.TrackingStoreHolder.instance, 0)
        // List mapping reuses taskEntityMapperFactory, so lists and single entities go through the
        // same factory instance. TaskPointMapperFactory is created inline here and nowhere else.
        taskListMapperFactory = TaskListMapperFactory(taskEntityMapperFactory, TaskPointMapperFactory())
        paymentListMapperFactory = PaymentListMapperFactory(PaymentMapperFactory())
        memoListMapperFactory = MemoListMapperFactory()
        itemListMapperFactory = ItemListMapperFactory(itemMapperFactory)
        contactListMapperFactory = ContactListMapperFactory(ContactMapperFactory())
        // Combines the two route factories built just above with a new CoordinatesMapperFactory.
        // The point and segment factories are also given to the repository on their own.
        routeMapperFactory = RouteMapperFactory(
            routePointMapperFactory,
            routeSegmentMapperFactory,
            CoordinatesMapperFactory()
        )
        // The photo mapper factory is wrapped in a ResourceBoundFactory with the int 1 before the
        // list factory receives it.
        photoListMapperFactory = PhotoListMapperFactory(ResourceBoundFactory(PhotoMapperFactory(), 1))

        // The extractor comes through a provider, so component.latLngExtractor() is called only
        // when the factory asks for it. Compare addressMapper() below, which reads it at once.
        addressMapperFactory = AddressRaw_MapperToAddress_Factory.create(LatLngExtractorProvider(component))
        // The nesting follows the raw data: order, posting, item, picture.
        // PictureRaw_MapperToPicture_Factory.create() appears twice, once for items and once for
        // the posting itself. Orders also reuse taskEntityMapperFactory and get payment and
        // card-transaction mappers that no other task kind receives.
        deliveryOrderMapperFactory = DeliveryOrderRaw_MapperToOrderEntity_Factory.create(
            PostingRaw_MapperToDeliveryPostingEntity_Factory.create(
                ItemRaw_MapperToDeliveryItemEntity_Factory.create(PictureRaw_MapperToPicture_Factory.create()),
                DimensionsRaw_MapperToDimensionsDb_Factory.create(),
                PictureRaw_MapperToPicture_Factory.create()
            ),
            taskEntityMapperFactory,
            PaymentRaw_MapperToPayment_Factory.create(),
            CardTransactionRaw_MapperToCardTransaction_Factory.create()
        )
        // The holder instance is read once into a local. The same object then goes to all nine
        // task mapper factories that take a date parser.
        val dateParserFactory = DateParserFactory.Holder.INSTANCE
        // The Response factory wraps the Raw factory. Delivery is the only task kind whose raw
        // factory also gets a proposed-timeslot mapper and the order mapper built above.
        deliveryTaskMapperFactory = DeliveryTaskResponse_MapperToDeliveryTaskEntity_Factory.create(
            DeliveryTaskRaw_MapperToDeliveryTaskEntity_Factory.create(
                ProposedTimeslotRaw_MapperToArrivalTimeRequest_Factory.create(),
                addressMapperFactory,
                DeliveryTimeRangeRaw_MapperToTimeRange_Factory.create(),
                MemoRaw_MapperToMemoEntity_Factory.create(),
                RecipientRaw_MapperToRecipient_Factory.create(),
                deliveryOrderMapperFactory,
                dateParserFactory
            )
        )
        // Stored as a field but used only by clientReturnTaskMapperFactory below.
        clientReturnItemMapperFactory =
            ItemRaw_MapperToClientReturnItemEntity_Factory.create(PictureRaw_MapperToPicture_Factory.create())
        // The shape matches delivery, minus the order and timeslot mappers. Items are mapped by
        // the field set just above.
        clientReturnTaskMapperFactory = ClientReturnTaskResponse_MapperToClientReturnTaskEntity_Factory.create(
            ClientReturnTaskRaw_MapperToClientReturnTaskEntity_Factory.create(
                addressMapperFactory,
                DeliveryTimeRangeRaw_MapperToTimeRange_Factory.create(),
                MemoRaw_MapperToMemoEntity_Factory.create(),
                RecipientRaw_MapperToRecipient_Factory.create(),
                clientReturnItemMapperFactory,
                dateParserFactory
            )
        )
        // Principal tasks get no item, posting or order mapper. Their raw factory takes only
        // address, time range, memo, recipient and the date parser.
        principalTaskMapperFactory = PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory.create(
            PrincipalTaskRaw_MapperToPrincipalTaskEntity_Factory.create(
                addressMapperFactory,
                DeliveryTimeRangeRaw_MapperToTimeRange_Factory.create(),
                MemoRaw_MapperToMemoEntity_Factory.create(),
                RecipientRaw_MapperToRecipient_Factory.create(),
                dateParserFactory
            )
        )
        // Jalratro postings are given only a dimensions mapper. No picture mapper is passed here,
        // unlike the delivery and pvz postings.
        jalratroPostingMapperFactory =
            PostingRaw_MapperToJalratroPostingEntity_Factory.create(DimensionsRaw_MapperToDimensionsDb_Factory.create())
        // This factory has no Response wrapper of its own. The jalratro response factory below
        // combines it with the client-return variant.
        jalratroTaskMapperFactory = JalratroTaskRaw_MapperToJalratroTaskEntity_Factory.create(
            addressMapperFactory,
            DeliveryTimeRangeRaw_MapperToTimeRange_Factory.create(),
            MemoRaw_MapperToMemoEntity_Factory.create(),
            jalratroPostingMapperFactory,
            dateParserFactory
        )
        // Client-return items use the same picture factory class as this one, but each has its own
        // item factory class.
        jalratroClientReturnItemMapperFactory =
            ItemRaw_MapperToJalratroClientReturnItemEntity_Factory.create(PictureRaw_MapperToPicture_Factory.create())
        // This is local because it is reachable only through jalratroTaskResponseMapperFactory.
        val jalratroClientReturnTaskMapperFactory =
            JalratroClientReturnTaskRaw_MapperToJalratroClientReturnTaskEntity_Factory.create(
                addressMapperFactory,
                DeliveryTimeRangeRaw_MapperToTimeRange_Factory.create(),
                MemoRaw_MapperToMemoEntity_Factory.create(),
                jalratroClientReturnItemMapperFactory,
                dateParserFactory
            )
        // One response mapper serves both jalratro task kinds, so both inputs must exist before
        // this line.
        jalratroTaskResponseMapperFactory = JalratroTaskResponse_MapperToJalratroPlacementTaskEntity_Factory.create(
            jalratroTaskMapperFactory,
            jalratroClientReturnTaskMapperFactory
        )
        // Pvz postings use PictureRaw_MapperToPictureEntity_Factory. That is a different class
        // from PictureRaw_MapperToPicture_Factory, which delivery, client-return and
        // jalratro-return items use.
        pvzPostingMapperFactory = PostingRaw_MapperToPvzPostingEntity_Factory.create(
            PictureRaw_MapperToPictureEntity_Factory.create(),
            DimensionsRaw_MapperToDimensionsDb_Factory.create()
        )
        // Pvz is the only task kind given tare box and business hours mappers, alongside its own
        // posting factory.
        pvzTaskResponseMapperFactory = PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory.create(
            PvzTaskRaw_MapperToPvzTaskEntity_Factory.create(
                addressMapperFactory,
                DeliveryTimeRangeRaw_MapperToTimeRange_Factory.create(),
                MemoRaw_MapperToMemoEntity_Factory.create(),
                pvzPostingMapperFactory,
                TareBoxRaw_MapperToPvzTareBoxEntity_Factory.create(),
                BusinessHoursRaw_MapperToBusinessHours_Factory.create(),
                dateParserFactory
            )
        )
        // Seller pickup alone gets reject reason and cargo mappers. The cargo factory comes from
        // the common data package, not the tasks package.
        sellerPickupTaskMapperFactory = SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory.create(
            SellerPickupTaskRaw_MapperToSellerPickupTaskEntity_Factory.create(
                addressMapperFactory,
                DeliveryTimeRangeRaw_MapperToTimeRange_Factory.create(),
                MemoRaw_MapperToMemoEntity_Factory.create(),
                RecipientRaw_MapperToRecipient_Factory.create(),
                SellerRejectReasonRaw_MapperToSellerRejectReasonEntity_Factory.create(),
                SellerCargoRaw_MapperToSellerCargoEntity_Factory.create(),
                dateParserFactory
            )
        )

        // Reused in five places: wrapped by featureFlagRepositoryFactory, passed to the repository
        // again directly, and given to taskInteractor and to the pvz task and pvz select
        // presenters.
        featureFlagCheckerProvider = FeatureFlagCheckerProvider(component)
        featureFlagRepositoryFactory = FeatureFlagRepositoryFactory(featureFlagCheckerProvider)
        workerHelperProvider = WorkerHelperProvider(component)
        // Given to the repository and to the nine task presenters that also take
        // featureGateProvider.
        analyticsProvider = AnalyticsProvider(component)
        gsonProvider = GsonProvider(component)
        // A second factory built from cacheProvider with the int 0. It is a different class from
        // resourceMapperFactory, and the repository is its only consumer.
        resourceTextFactory = ResourceTextFactory(cacheProvider, 0)
        userPreferencesProvider = UserPreferencesProvider(component)
        // Both bank factories take their arguments in a different order from the other task
        // factories: time range and recipient come before address. Matching is by position, so an
        // edit must follow the constructor rather than copy a sibling call. Only the card-delivery
        // kind gets a posting mapper.
        bankCardDeliveryTaskMapperFactory = BankTaskRaw_MapperToBankCardDeliveryTaskEntity_Factory.create(
            DeliveryTimeRangeRaw_MapperToTimeRange_Factory.create(),
            RecipientRaw_MapperToRecipient_Factory.create(),
            addressMapperFactory,
            MemoRaw_MapperToMemoEntity_Factory.create(),
            dateParserFactory,
            PostingRaw_MapperToBankPostingEntity_Factory.create()
        )
        // Kept local because it is reachable only through bankTaskMapperFactory.
        val bankIdentificationTaskMapperFactory = BankTaskRaw_MapperToBankIdentificationTaskEntity_Factory.create(
            DeliveryTimeRangeRaw_MapperToTimeRange_Factory.create(),
            RecipientRaw_MapperToRecipient_Factory.create(),
            addressMapperFactory,
            MemoRaw_MapperToMemoEntity_Factory.create(),
            dateParserFactory
        )
        // Combines the two bank task kinds into one response mapper, as the jalratro response
        // factory does. It is kept in a local, and the repository is its only holder.
        val bankTaskMapperFactory = BankTaskResponse_MapperToBankTaskEntity_Factory.create(
            bankCardDeliveryTaskMapperFactory,
            bankIdentificationTaskMapperFactory
        )
        // Created with no arguments. It is used only as the last repository argument.
        val bankMapperFactory = BankMapperFactory()
        // Takes 29 arguments, matched by position, so any edit has to keep them aligned with the
        // constructor's parameter order. Several mapper factories are also reachable indirectly
        // through others, such as taskEntityMapperFactory inside taskListMapperFactory, yet they
        // are still passed here on their own.
        taskRepositoryFactory = TaskRepositoryFactory(
            tasksApiFactory as javax.inject.Provider<TasksApi>,
            taskDaoProvider,
            taskEntityMapperFactory,
            taskStatusMapperFactory,
            itemMapperFactory,
            routePointMapperFactory,
            routeSegmentMapperFactory as javax.inject.Provider<app.tracking.di.PvzTareBoxMapper>,
            taskListMapperFactory,
            paymentListMapperFactory,
            memoListMapperFactory,
            itemListMapperFactory,
            contactListMapperFactory,
            routeMapperFactory,
            photoListMapperFactory,
            deliveryTaskMapperFactory,
            clientReturnTaskMapperFactory,
            principalTaskMapperFactory,
            jalratroTaskResponseMapperFactory,
            pvzTaskResponseMapperFactory,
            sellerPickupTaskMapperFactory,
            featureFlagRepositoryFactory,
            workerHelperProvider,
            analyticsProvider,
            gsonProvider,
            resourceTextFactory as javax.inject.Provider<app.mapping2.QuantityDataMapper>,
            userPreferencesProvider,
            featureFlagCheckerProvider,
            bankTaskMapperFactory,
            bankMapperFactory
        )
        // Used by taskInteractor and by the bank task presenter, and by nothing else.
        taskSessionProvider = TaskSessionProvider(component)
        // Shares taskDaoProvider with the repository. Its state storage provider is created inline
        // because nothing else needs it.
        taskStateRepositoryFactory = TaskStateRepositoryFactory(taskDaoProvider, TaskStateStorageProvider(component))

        // Reuses the same tasksApiFactory and taskDaoProvider as the main repository. Its last
        // argument is an inline Provider lambda that calls component.cancellationTaskHandler()
        // each time get() runs, instead of a named provider class.
        val timeSlotRepositoryFactory = TimeSlotRepositoryFactory(
            TimeRangeResponseRaw_MapperToTimeSlotList_Factory.create(DeliveryTimeRangeRaw_MapperToTimeRange_Factory.create()),
            tasksApiFactory as javax.inject.Provider<TasksApi>,
            taskDaoProvider,
            javax.inject.Provider { component.cancellationTaskHandler() }
        )
        // One instance is shared by taskInteractor and the request-to-client presenter, which is
        // the only presenter that receives it directly.
        val taskSyncUseCase = RepositoryUseCaseFactory(timeSlotRepositoryFactory)
        // Gathers the repository, session, preferences, state repository, sync use case and
        // feature flags into one object. It is passed to 21 of the 25 presenter factories;
        // payment, pvz select, task barcode and request-to-client do without it.
        val taskInteractor = app.delivery3.DeliveryRepositoryFactory(
            taskRepositoryFactory,
            taskSessionProvider,
            userPreferencesProvider,
            taskStateRepositoryFactory,
            taskSyncUseCase,
            featureFlagCheckerProvider
        )
        // These three providers are locals because only presenter factories use them. The
        // error-sender and router providers go to every one of the 25 presenter factories.
        val schedulersFactoryProvider = SchedulersFactoryProvider(component)
        val unknownErrorSenderProvider = UnknownErrorSenderProvider(component)
        val routerProvider = RouterProvider(component)

        // The shared detail presenter takes neither analytics nor the feature gate, unlike the
        // per-kind task presenters.
        commonTaskDetailPresenter = TaskDetailPresenterFactory(
            taskInteractor,
            schedulersFactoryProvider,
            cacheProvider,
            unknownErrorSenderProvider,
            routerProvider
        )
        // This is shared by every task presenter that takes a feature gate: delivery, return,
        // seller, bank, pvz, to-door, jalratro, jalratro return and principal.
        val featureGateProvider = FeatureGateProvider(component)
        // The task presenters share a seven-argument tail: error sender, router, interactor,
        // cache, analytics, schedulers and feature gate. Delivery puts userPreferencesProvider in
        // front of it. Seller puts userSettingsFactory, bank taskSessionProvider, pvz
        // featureFlagCheckerProvider and to-door userPreferencesProvider. Return, jalratro,
        // jalratro return and principal have nothing in front.
        clientDeliveryTaskPresenter = DeliveryPresenterFactory(
            userPreferencesProvider,
            unknownErrorSenderProvider,
            routerProvider,
            taskInteractor,
            cacheProvider,
            analyticsProvider,
            schedulersFactoryProvider,
            featureGateProvider
        )
        // One instance, built from cacheProvider with the int 1, is shared by the delivery detail
        // and to-door detail presenters.
        val priceFormatterFactory = PriceFormatterFactory(cacheProvider, 1) as javax.inject.Provider<app.presentation.delivery.DeliveryItemMapper>
        // The delivery detail and to-door detail presenters receive identical argument lists in
        // the same order.
        clientDeliveryDetailPresenter = DeliveryDetailPresenterFactory(
            taskInteractor,
            priceFormatterFactory,
            schedulersFactoryProvider,
            cacheProvider,
            unknownErrorSenderProvider,
            routerProvider
        )
        // Needs only the interactor, error sender and router, with no cache or schedulers.
        clientDeliveryLegalEntityPresenter = LegalEntityInfoPresenterFactory(
            taskInteractor,
            unknownErrorSenderProvider,
            routerProvider
        )
        clientReturnTaskPresenter = ReturnPresenterFactory(
            unknownErrorSenderProvider,
            routerProvider,
            taskInteractor,
            cacheProvider,
            analyticsProvider,
            schedulersFactoryProvider,
            featureGateProvider
        )
        // Cache comes before the interactor here, the reverse of the delivery detail presenter.
        // The trailing int 1 is passed as is.
        clientReturnDetailPresenter = ReturnDetailPresenterFactory(
            cacheProvider,
            taskInteractor,
            unknownErrorSenderProvider,
            routerProvider,
            1
        )
        // Shares its first three arguments with the legal entity presenter and adds the int 2.
        taskInfoPresenter = TaskInfoPresenterFactory(
            taskInteractor,
            unknownErrorSenderProvider,
            routerProvider,
            2
        )
        // Kept local because the CyreVex info presenter is its only consumer.
        val galleryProvider = GalleryProvider(component)
        clientCyreVexInfoPresenter = CyreVexPresenterFactory(
            taskInteractor,
            galleryProvider,
            cacheProvider,
            schedulersFactoryProvider,
            unknownErrorSenderProvider,
            routerProvider
        )
        // Wraps userPreferencesProvider. Only the seller presenter gets this wrapper, while the
        // delivery and to-door presenters take the provider itself.
        val userSettingsFactory = UserSettingsFactory(userPreferencesProvider)
        sellerTaskPresenter = SellerPickupPresenterFactory(
            userSettingsFactory,
            unknownErrorSenderProvider,
            routerProvider,
            taskInteractor,
            cacheProvider,
            analyticsProvider,
            schedulersFactoryProvider,
            featureGateProvider
        )
        sellerDetailPresenter = SellerPickupDetailPresenterFactory(
            taskInteractor,
            cacheProvider,
            unknownErrorSenderProvider,
            routerProvider
        )
        // Typed Provider<Any>, so the payment mapper reaches paymentPresenter with no static type.
        val payMapperProvider = PresenterProviderFactory(component)
        // The only presenter field whose type is PresenterProvider. It takes no interactor, cache
        // or schedulers, and it ends with the int 1.
        paymentPresenter = PresenterProvider(
            payMapperProvider,
            unknownErrorSenderProvider,
            routerProvider,
            1
        )
        // Bank is the only task presenter that takes taskSessionProvider.
        bankTaskPresenter = BankPresenterFactory(
            taskSessionProvider,
            unknownErrorSenderProvider,
            routerProvider,
            taskInteractor,
            cacheProvider,
            analyticsProvider,
            schedulersFactoryProvider,
            featureGateProvider
        )
        // Takes featureFlagCheckerProvider in front, which pvz select also receives.
        pvzTaskPresenter = PvzPresenterFactory(
            featureFlagCheckerProvider,
            unknownErrorSenderProvider,
            routerProvider,
            taskInteractor,
            cacheProvider,
            analyticsProvider,
            schedulersFactoryProvider,
            featureGateProvider
        )
        // One instance, built from cacheProvider with the int 1, is shared by the pvz detail and
        // quantity info presenters.
        val quantityFormatterFactory = QuantityFormatterFactory(cacheProvider, 1) as javax.inject.Provider<app.presentation.delivery.QuantityInfoMapper>
        // The pvz detail and quantity info presenters receive identical argument lists in the same
        // order.
        pvzDetailPresenter = PvzDetailPresenterFactory(
            taskInteractor,
            schedulersFactoryProvider,
            cacheProvider,
            quantityFormatterFactory,
            unknownErrorSenderProvider,
            routerProvider
        )
        // Needs only the flag checker, error sender and router, with no interactor or cache.
        pvzSelectPresenter = PvzSelectPresenterFactory(
            featureFlagCheckerProvider,
            unknownErrorSenderProvider,
            routerProvider
        )
        // The argument list is identical to the delivery task presenter's.
        clientToDoorTaskPresenter = DeliveryToDoorPresenterFactory(
            userPreferencesProvider,
            unknownErrorSenderProvider,
            routerProvider,
            taskInteractor,
            cacheProvider,
            analyticsProvider,
            schedulersFactoryProvider,
            featureGateProvider
        )
        // Same arguments as the delivery detail presenter, including the shared
        // priceFormatterFactory.
        clientToDoorDetailPresenter = DeliveryToDoorDetailPresenterFactory(
            taskInteractor,
            priceFormatterFactory,
            schedulersFactoryProvider,
            cacheProvider,
            unknownErrorSenderProvider,
            routerProvider
        )
        jalratroTaskPresenter = JalratroPresenterFactory(
            unknownErrorSenderProvider,
            routerProvider,
            taskInteractor,
            cacheProvider,
            analyticsProvider,
            schedulersFactoryProvider,
            featureGateProvider
        )
        // Cache comes before the interactor, as in the return detail presenter.
        jalratroDetailPresenter = JalratroDetailPresenterFactory(
            cacheProvider,
            taskInteractor,
            unknownErrorSenderProvider,
            routerProvider
        )
        // Its arguments are the same seven, in the same order, as the jalratro and principal task
        // presenters.
        jalratroReturnPresenter = FactoryDispatcher(
            unknownErrorSenderProvider,
            routerProvider,
            taskInteractor,
            cacheProvider,
            analyticsProvider,
            schedulersFactoryProvider,
            featureGateProvider
        )
        // Takes the same three arguments as the legal entity presenter.
        jalratroClientReturnDetailPresenter = JalratroClientReturnDetailPresenterFactory(
            taskInteractor,
            unknownErrorSenderProvider,
            routerProvider
        )
        principalPickupPresenter = PrincipalPresenterFactory(
            unknownErrorSenderProvider,
            routerProvider,
            taskInteractor,
            cacheProvider,
            analyticsProvider,
            schedulersFactoryProvider,
            featureGateProvider
        )
        // Works without the interactor; it gets schedulers, cache, error sender and router only.
        taskBarcodePresenter = TaskBarcodePresenterFactory(
            schedulersFactoryProvider,
            cacheProvider,
            unknownErrorSenderProvider,
            routerProvider
        )
        // Reuses quantityFormatterFactory, the same instance pvzDetailPresenter holds.
        quantityInfoPresenter = QuantityInfoPresenterFactory(
            taskInteractor,
            schedulersFactoryProvider,
            cacheProvider,
            quantityFormatterFactory,
            unknownErrorSenderProvider,
            routerProvider
        )
        // Built from cacheProvider with the int 1 and typed for DeliveryStringsHolder. Only the
        // request-to-client presenter uses it.
        val switchingFactory = SwitchingFactory<app.presentation.delivery.DeliveryStringsHolder>(cacheProvider, 1)
        // The only presenter that takes taskSyncUseCase in place of taskInteractor.
        clientDeliveryRequestToClientPresenter = RequestToClientPresenterFactory(
            taskSyncUseCase,
            switchingFactory,
            unknownErrorSenderProvider,
            routerProvider
        )
    }

    /**
     * Builds a new graph on every call. taskEntityMapper() reads component.resourceManager()
     * again, and TimeMapper exists only inside TaskResponseMapper. No instance here is shared with
     * the fields built in init.
     */
    fun taskMapper(): TaskMapper =
        TaskMapper(taskEntityMapper(), TaskTypeMapper(), TaskResponseMapper(TimeMapper()))

    /**
     * Creates new mappers on every call. DateMapper and DurationMapper are instantiated twice, one
     * pair inside StatusMapper and one passed directly, so the two pairs are distinct objects.
     */
    fun taskEntityMapper(): TaskEntityMapper {
        val statusMapper = StatusMapper(PaymentTypeMapper(), DateMapper(), DurationMapper())
        val routeMapper = RouteMapper()
        // Read straight from the component, not through cacheProvider. A null fails the Dagger
        // check with a NullPointerException before ResourceMapper is built.
        val resourceManager = component.resourceManager()
        dagger.internal.Preconditions.checkNotNullFromComponent(resourceManager)
        val resourceMapper = ResourceMapper(resourceManager)
        return TaskEntityMapper(statusMapper, routeMapper, resourceMapper, DateMapper(), DurationMapper())
    }

    /**
     * Calls Retrofit's create on every invocation, which returns a new proxy implementing TasksApi
     * each time. It does not use tasksApiFactory.
     */
    fun tasksApi(): TasksApi {
        val retrofit = component.retrofit()
        dagger.internal.Preconditions.checkNotNullFromComponent(retrofit)
        val api = retrofit.create(TasksApi::class.java)
        // This is Dagger's provides-method check, unlike the component check above. Both throw
        // NullPointerException on null but with different messages.
        dagger.internal.Preconditions.checkNotNullFromProvides(api)
        return api
    }

    /**
     * Returns a new mapper on each call with the extractor read at once. addressMapperFactory
     * instead reads it only when its provider's get() runs.
     */
    fun addressMapper(): AddressRaw.MapperToAddress {
        val extractor = component.latLngExtractor()
        dagger.internal.Preconditions.checkNotNullFromComponent(extractor)
        return AddressRaw.MapperToAddress(extractor)
    }

    /**
     * The provider classes below are nested, not inner, so they hold no reference to TasksModule
     * and take the component explicitly. None of them caches anything: each get() calls the
     * component again, so whether the same instance comes back depends on the component.
     */
    class PresenterProviderFactory(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<Any> {
        /**
         * Returns the pay mapper as Any after the null check. paymentPresenter receives it only
         * through payMapperProvider.
         */
        override fun get(): Any {
            val payMapper = component.payMapper()
            dagger.internal.Preconditions.checkNotNullFromComponent(payMapper)
            return payMapper
        }
    }

    class GalleryProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<app.receipt.ReceiptReceiverCache> {
        /**
         * Read on each get(). The CyreVex info presenter is its only consumer.
         */
        override fun get(): app.receipt.ReceiptReceiverCache {
            val gallery = component.gallery()
            dagger.internal.Preconditions.checkNotNullFromComponent(gallery)
            return gallery
        }
    }

    class FeatureGateProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<app.navigation3.NavigationAppChooserPresenter> {
        /**
         * The single FeatureGateProvider instance in init is shared by the nine task presenters
         * that take a feature gate.
         */
        override fun get(): app.navigation3.NavigationAppChooserPresenter {
            val featureGate = component.featureGate()
            dagger.internal.Preconditions.checkNotNullFromComponent(featureGate)
            return featureGate
        }
    }

    class RouterProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<ru.renlero.flex.navigation.core.router.Router> {
        /**
         * The instance built in init goes to every presenter factory.
         */
        override fun get(): ru.renlero.flex.navigation.core.router.Router {
            val router = component.router()
            dagger.internal.Preconditions.checkNotNullFromComponent(router)
            return router
        }
    }

    /**
     * Like its siblings, this reads unknownErrorSender through a method call (getUnknownErrorSender()).
     */
    class UnknownErrorSenderProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<reporting.UnknownErrorSender> {
        /**
         * A null from the component throws NullPointerException here, at the moment a presenter
         * factory asks for the sender, not when the module is constructed.
         */
        override fun get(): reporting.UnknownErrorSender {
            val unknownErrorSender = component.getUnknownErrorSender()
            dagger.internal.Preconditions.checkNotNullFromComponent(unknownErrorSender)
            return unknownErrorSender
        }
    }

    class SchedulersFactoryProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<app.scheduling.SchedulersComponent> {
        /**
         * Given to most presenter factories. Legal entity, task info, seller detail, payment, pvz
         * select, jalratro detail, jalratro client return detail and request-to-client do not
         * receive it.
         */
        override fun get(): app.scheduling.SchedulersComponent {
            val schedulersFactory = component.schedulersFactory()
            dagger.internal.Preconditions.checkNotNullFromComponent(schedulersFactory)
            return schedulersFactory
        }
    }

    class ClockServiceProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<time.ClockService> {
        override fun get(): time.ClockService {
            val clockService = component.clockService()
            dagger.internal.Preconditions.checkNotNullFromComponent(clockService)
            return clockService
        }
    }

    class TaskStateStorageProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<app.notify2.NotificationChannels> {
        /**
         * Created only inline as the second argument of taskStateRepositoryFactory.
         */
        override fun get(): app.notify2.NotificationChannels {
            val taskStateStorage = component.taskStateStorage()
            dagger.internal.Preconditions.checkNotNullFromComponent(taskStateStorage)
            return taskStateStorage
        }
    }

    class TaskSessionProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<app.tasks2.TaskCompleteInteractor> {
        /**
         * Reads component.taskSession() on each get(). Only taskInteractor and the bank presenter
         * hold this provider.
         */
        override fun get(): app.tasks2.TaskCompleteInteractor {
            val taskSession = component.taskSession()
            dagger.internal.Preconditions.checkNotNullFromComponent(taskSession)
            return taskSession
        }
    }

    class UserPreferencesProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<app.settings.UserSettingsProvider> {
        /**
         * Backs userPreferencesProvider, which reaches the repository, taskInteractor,
         * userSettingsFactory and the delivery and to-door presenters.
         */
        override fun get(): app.settings.UserSettingsProvider {
            val repository = component.userPreferencesRepository()
            dagger.internal.Preconditions.checkNotNullFromComponent(repository)
            return repository
        }
    }

    class GsonProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<com.google.gson.Gson> {
        /**
         * The repository is the only consumer of this provider.
         */
        override fun get(): com.google.gson.Gson {
            val gson = component.gson()
            dagger.internal.Preconditions.checkNotNullFromComponent(gson)
            return gson
        }
    }

    class AnalyticsProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<time.ClockService> {
        override fun get(): time.ClockService {
            val analyticsTracker: time.ClockService = component.clockService()
            dagger.internal.Preconditions.checkNotNullFromComponent(analyticsTracker)
            return analyticsTracker
        }
    }

    class WorkerHelperProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<ru.renlero.flex.base.data.worker.WorkerHelper> {
        /**
         * The repository is the only consumer of this provider.
         */
        override fun get(): ru.renlero.flex.base.data.worker.WorkerHelper {
            val helper = component.workerHelper()
            dagger.internal.Preconditions.checkNotNullFromComponent(helper)
            return helper
        }
    }

    class FeatureFlagCheckerProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<app.settings.FeatureFlags> {
        /**
         * The flags are read on each get(), so consumers that call get() later see whatever the
         * component returns at that moment.
         */
        override fun get(): app.settings.FeatureFlags {
            val impl = component.featureFlagChecker()
            dagger.internal.Preconditions.checkNotNullFromComponent(impl)
            return impl
        }
    }

    class LatLngExtractorProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<ru.renlero.flex.base.data.location.LatLngExtractor> {
        /**
         * Created only inline for addressMapperFactory.
         */
        override fun get(): ru.renlero.flex.base.data.location.LatLngExtractor {
            val extractor = component.latLngExtractor()
            dagger.internal.Preconditions.checkNotNullFromComponent(extractor)
            return extractor
        }
    }

    class CacheProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<app.factory.ResourceStrings> {
        /**
         * Returns component.resourceManager() on each get(). A null throws at that call, not
         * during init.
         */
        override fun get(): app.factory.ResourceStrings {
            val resourceManager = component.resourceManager()
            dagger.internal.Preconditions.checkNotNullFromComponent(resourceManager)
            return resourceManager
        }
    }

    class TaskDaoProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<app.db.tasks.TaskStorage> {
        /**
         * A null DAO throws at the first get() by any of the three repository factories that share
         * this provider.
         */
        override fun get(): app.db.tasks.TaskStorage {
            val taskDao = component.taskDao()
            dagger.internal.Preconditions.checkNotNullFromComponent(taskDao)
            return taskDao
        }
    }

    class RetrofitProvider(
        @JvmField val component: TasksDependencies
    ) : javax.inject.Provider<retrofit2.Retrofit> {
        /**
         * Used only through tasksApiFactory. The tasksApi() method reads component.retrofit() on
         * its own.
         */
        override fun get(): retrofit2.Retrofit {
            val retrofit = component.retrofit()
            dagger.internal.Preconditions.checkNotNullFromComponent(retrofit)
            return retrofit
        }
    }
}
