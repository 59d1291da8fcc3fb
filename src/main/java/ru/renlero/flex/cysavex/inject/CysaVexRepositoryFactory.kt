package ru.renlero.flex.cysavex.inject

import app.clientreturn.mapping.ClientReturnItemMapper
import app.db.tasks.TaskStorage
import app.di.core.Analytics
import app.di.core.SellerRejectReasonMapper
import app.di4.RejectTasksRepositoryFactory
import app.di9.DeliveryItemMapper
import app.mapping2.ItemStateMapper
import app.mapping2.PictureMapper
import app.mapping2.RejectReasonMapper
import app.mapping2.TaskTypeMapper
import com.google.gson.Gson
import cysavex.CysaVexRepository
import cysavex.cache.RejectReasonsCache
import cysavex.cache.TaskReasonsCache
import preview.PreviewItemMapper
import preview.PreviewSettings
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.cysavex.data.RejectReasonsApi
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonsResponseRaw
import time.ClockService

/** Builds the reasons repository (TaskTroubleRepository) in the argument order the reasons worker passes. */
object CysaVexRepositoryFactory {

    @JvmStatic
    fun create(
        gson: Gson,
        workerHelper: WorkerHelper,
        taskStorage: TaskStorage,
        previewItemMapper: PreviewItemMapper,
        previewSettings: PreviewSettings,
        clockService: ClockService,
        sellerRejectReasonMapper: SellerRejectReasonMapper,
        rejectReasonMapper: RejectReasonMapper,
        taskTypeMapper: TaskTypeMapper,
        api: RejectReasonsApi,
        rejectReasonsCache: RejectReasonsCache,
        taskReasonsCache: TaskReasonsCache,
        reasonSetListMapper: ReasonsResponseRaw.MapperToReasonSetList,
        analytics: Analytics,
    ): CysaVexRepository = RejectTasksRepositoryFactory.provideTasksRepository(
        gson, workerHelper, taskStorage, rejectReasonMapper, taskTypeMapper,
        ClientReturnItemMapper(ItemStateMapper(), PictureMapper(), rejectReasonMapper),
        DeliveryItemMapper(ItemStateMapper(), PictureMapper(), rejectReasonMapper),
        analytics, sellerRejectReasonMapper, api, previewItemMapper, previewSettings, reasonSetListMapper, clockService
    )
}
