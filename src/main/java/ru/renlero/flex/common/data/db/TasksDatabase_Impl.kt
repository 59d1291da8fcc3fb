/*
 * Creates, opens, checks and empties the SQLite schema behind TasksDatabase through Room, and
 * hands out its four data-access objects. createOpenHelper wraps a delegate with three jobs:
 * createAllTables builds 29 tables and their indices on a file with no schema, onOpen turns on
 * foreign keys and starts change tracking on every open, and onValidateSchema compares each live
 * table with the expected layout. RoomOpenHelper consults that comparison after migrations. The
 * identity hash written into room_master_table must equal the one passed to RoomOpenHelper. The
 * table lists in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables must change together whenever a table is added or altered.
 */
package ru.renlero.flex.common.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.tasks.FlexDaoImpl
import app.db.tasks.NotificationsDao
import app.db.tasks.TaskStorage
import app.db.tasks.TaskStore
import app.db.tasks.TasksDao
import app.db.tasks.TasksDaoImpl
import app.db.tasks.TasksDatabaseImpl
import app.db.tasks.TrackingDaoImpl
import app.db.tasks.TrackingPointDao

/**
 * Room's base class calls createOpenHelper and createInvalidationTracker while it is being set up
 * from a DatabaseConfiguration. The remaining overrides answer Room's lookups for DAOs, type
 * converters and automatic migrations.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class TasksDatabase_Impl : TasksDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized mode, so even when several threads ask at once only one
   * TasksDaoImpl is built, and every later taskStorage() call returns that same object. Passing
   * this binds the DAO to this database instance, so a second TasksDatabase_Impl gets DAOs of its
   * own.
   */
  private val _taskStorage: Lazy<TaskStorage> = lazy {
    TasksDaoImpl(this)
  }

  /**
   * Same single-instance rule as the field above. TaskStore is served by FlexDaoImpl, and that
   * object exists only after the first taskStore() call.
   */
  private val _taskStore: Lazy<TaskStore> = lazy {
    FlexDaoImpl(this)
  }

  /**
   * NotificationsDao is served by TasksDatabaseImpl, built from this database on the first
   * notificationsDao() call and reused afterwards.
   */
  private val _notificationsDao: Lazy<NotificationsDao> = lazy {
    TasksDatabaseImpl(this)
  }

  /**
   * TrackingPointDao comes from TrackingDaoImpl. Nothing is constructed until trackingPointDao()
   * runs, so opening the database never touches this class.
   */
  private val _trackingPointDao: Lazy<TrackingPointDao> = lazy {
    TrackingDaoImpl(this)
  }

  /**
   * Builds the callback chain and returns the helper made by the configured factory. The
   * delegate's methods run later, when the helper opens the file and RoomOpenHelper decides
   * whether to create the schema, migrate it or simply open it.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 97 is the schema version handed to RoomOpenHelper. When a file stores a different version,
    // RoomOpenHelper runs migrations, or a destructive rebuild if the configuration allows it, and
    // then validates the result. Any change to the tables below therefore needs a new version and
    // a path from the old one.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(97) {
      // Runs only for a database file that has no schema yet. Every statement uses IF NOT EXISTS,
      // so a repeated run over existing tables leaves them and their rows alone. The FOREIGN KEY
      // clauses are only recorded here; SQLite enforces them on connections where onOpen has
      // switched foreign_keys on. The last two statements stamp the identity hash that later opens
      // compare against.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Parent of most task-scoped tables. JalratroPosting, JalratroClientReturnItem,
        // PvzPosting, PvzTareBox, ClientReturnItem, DeliveryOrder and SellerCargo reference it
        // with NO ACTION, so once foreign keys are on, a Task row cannot be deleted while any of
        // those rows still points at it. CallRequest and CardPosting rows are deleted along with
        // it instead.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`id` INTEGER NOT NULL, `byDoor` INTEGER NOT NULL, `description` TEXT NOT NULL, `isFullPrepaid` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `sortPriority` INTEGER NOT NULL, `state` TEXT NOT NULL, `hasAdultOrder` INTEGER NOT NULL, `hasAlcoholOrder` INTEGER NOT NULL, `hasJewellery` INTEGER NOT NULL, `type` TEXT NOT NULL, `isTimeReassigned` INTEGER NOT NULL, `isLegal` INTEGER NOT NULL, `completeTime` TEXT NOT NULL, `howToGet` TEXT NOT NULL, `jalratroName` TEXT NOT NULL, `phone` TEXT, `cargoIds` TEXT NOT NULL, `partsNumber` INTEGER NOT NULL, `localDeliveryToCaltaDexUri` TEXT NOT NULL, `deliveryToCaltaDexUri` TEXT NOT NULL, `localFullInfoFetched` INTEGER NOT NULL, `localRunningOutUpdated` INTEGER NOT NULL, `localTimedOutUpdated` INTEGER NOT NULL, `localIsSynced` INTEGER NOT NULL, `isPrevious` INTEGER NOT NULL, `useSecureCode` INTEGER NOT NULL, `showExpandedHint` INTEGER NOT NULL, `acceptedCargoCount` INTEGER, `address_latitude` REAL NOT NULL, `address_longitude` REAL NOT NULL, `address_text` TEXT NOT NULL, `dtr_from` INTEGER NOT NULL, `dtr_to` INTEGER NOT NULL, `recipient_name` TEXT NOT NULL, `recipient_phone` TEXT, `recipient_isCallProhibited` INTEGER NOT NULL, `wtr_type` TEXT, `wtr_timeInterval` TEXT, `arrival_time_req_feedback` TEXT, `arrival_time_req_dtr_from` INTEGER, `arrival_time_req_dtr_to` INTEGER, PRIMARY KEY(`id`))")
        // Each JalratroPosting belongs to one Task through taskId. The dimensions_ and rr_ groups
        // are stored flat in the same row, and all of them are NOT NULL, so an insert must supply
        // every one of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JalratroPosting` (`id` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `name` TEXT NOT NULL, `shortNum` INTEGER NOT NULL, `state` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `localIsSelected` INTEGER NOT NULL, `dimensions_widthMm` INTEGER NOT NULL, `dimensions_heightMm` INTEGER NOT NULL, `dimensions_lengthMm` INTEGER NOT NULL, `dimensions_weightGr` INTEGER NOT NULL, `rr_name` TEXT NOT NULL, `rr_rmsId` INTEGER NOT NULL, `rr_isPhotoRequired` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`taskId`) REFERENCES `Task`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // This non-unique index on taskId serves per-task lookups and the foreign-key check SQLite
        // performs when a Task row is deleted. onValidateSchema expects exactly this name, so
        // renaming the index here alone makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_JalratroPosting_taskId` ON `JalratroPosting` (`taskId`)")
        // This table is keyed by a text uuid instead of a number, so callers must supply unique
        // uuids. taskId points at Task with NO ACTION, like the postings above.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JalratroClientReturnItem` (`uuid` TEXT NOT NULL, `rezonId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `eans` TEXT NOT NULL, `dataMatrix` TEXT NOT NULL, `picture_original` TEXT NOT NULL, `picture_thumbnail` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`taskId`) REFERENCES `Task`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_JalratroClientReturnItem_taskId` ON `JalratroClientReturnItem` (`taskId`)")
        // PvzPosting is also a parent: PostingPicture rows are deleted along with it. Its own NO
        // ACTION link to Task means these postings must go before their Task can be deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PvzPosting` (`id` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `scanIt` TEXT NOT NULL, `name` TEXT NOT NULL, `shortNum` INTEGER NOT NULL, `state` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `rezonId` INTEGER NOT NULL, `rezonName` TEXT NOT NULL, `localIsSelected` INTEGER NOT NULL, `dimensions_widthMm` INTEGER NOT NULL, `dimensions_heightMm` INTEGER NOT NULL, `dimensions_lengthMm` INTEGER NOT NULL, `dimensions_weightGr` INTEGER NOT NULL, `rr_name` TEXT NOT NULL, `rr_rmsId` INTEGER NOT NULL, `rr_isPhotoRequired` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`taskId`) REFERENCES `Task`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PvzPosting_taskId` ON `PvzPosting` (`taskId`)")
        // Tare boxes hold only state, barcode and a selection flag for each task. Removing a Task
        // requires removing its PvzTareBox rows first, or deferring the check as clearAllTables
        // does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PvzTareBox` (`id` INTEGER NOT NULL, `state` TEXT NOT NULL, `barcode` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `localIsSelected` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`taskId`) REFERENCES `Task`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PvzTareBox_taskId` ON `PvzTareBox` (`taskId`)")
        // Compared with JalratroClientReturnItem, this table adds reasonId, state, localIsSelected
        // and the rr_ group but has no dataMatrix. Both are uuid-keyed children of Task.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClientReturnItem` (`uuid` TEXT NOT NULL, `rezonId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `eans` TEXT NOT NULL, `reasonId` INTEGER NOT NULL, `state` TEXT NOT NULL, `localIsSelected` INTEGER NOT NULL, `picture_original` TEXT NOT NULL, `picture_thumbnail` TEXT NOT NULL, `rr_name` TEXT NOT NULL, `rr_rmsId` INTEGER NOT NULL, `rr_isPhotoRequired` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`taskId`) REFERENCES `Task`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ClientReturnItem_taskId` ON `ClientReturnItem` (`taskId`)")
        // task_id is both the primary key and the foreign key, so a task has at most one
        // CallRequest. Deleting a Task removes its call request, and changing the Task's id
        // changes task_id to match. call_time, deadline_time and warning_time may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallRequest` (`task_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` INTEGER NOT NULL, `call_time` INTEGER, `deadline_time` INTEGER, `warning_time` INTEGER, FOREIGN KEY(`task_id`) REFERENCES `Task`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CallRequest_task_id` ON `CallRequest` (`task_id`)")
        // Memo is keyed by taskId alone and has no foreign key. That gives one memo per task id,
        // and a memo stays after the Task row it names is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Memo` (`taskId` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`taskId`))")
        // There is one row per distinct messageHashCode, so different messages whose hash codes
        // happen to collide share a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReportedExceptions` (`messageHashCode` INTEGER NOT NULL, `reportTimestamp` INTEGER NOT NULL, PRIMARY KEY(`messageHashCode`))")
        // The composite key (rmsId, type) lets the same rmsId appear once per type. Inserting a
        // pair that already exists conflicts with the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RejectReason` (`rmsId` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `isPhotoRequired` INTEGER NOT NULL, PRIMARY KEY(`rmsId`, `type`))")
        // The text key idAndTaskId is what DeliveryPosting.orderIdAndTaskId refers to, and
        // CardTransaction uses a column of that name as its own key without a foreign key. The
        // payment_ columns are nullable, so an order can exist with no payment data. The NO ACTION
        // link blocks deleting a Task that still has orders.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeliveryOrder` (`idAndTaskId` TEXT NOT NULL, `isPaymentBySavedCardAllowed` INTEGER NOT NULL, `name` TEXT NOT NULL, `state` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `hasAdultContent` INTEGER NOT NULL, `hasAlcoholContent` INTEGER NOT NULL, `isVerificationSucceed` INTEGER NOT NULL, `isFullPrepaid` INTEGER NOT NULL, `partialIssueDisabled` INTEGER NOT NULL, `isPrincipal` INTEGER NOT NULL, `useSecureCode` INTEGER NOT NULL, `payment_amount` REAL, `payment_type` TEXT, `payment_transactionId` TEXT, PRIMARY KEY(`idAndTaskId`), FOREIGN KEY(`taskId`) REFERENCES `Task`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DeliveryOrder_taskId` ON `DeliveryOrder` (`taskId`)")
        // Deleting a DeliveryOrder deletes its postings, and DeliveryItem's own cascade then
        // deletes their items, a two-level chain. scanIt and tareBoxId are nullable here but NOT
        // NULL in PvzPosting and WarehouseCargo.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeliveryPosting` (`id` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `scanIt` TEXT, `tareBoxId` INTEGER, `clientAmount` REAL NOT NULL, `name` TEXT NOT NULL, `priceDelivery` REAL NOT NULL, `shortNum` INTEGER NOT NULL, `state` TEXT NOT NULL, `alcoholServicesValue` REAL NOT NULL, `isAlcohol` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `orderIdAndTaskId` TEXT NOT NULL, `partialIssueDisabled` INTEGER NOT NULL, `localIsSelected` INTEGER NOT NULL, `dimensions_widthMm` INTEGER NOT NULL, `dimensions_heightMm` INTEGER NOT NULL, `dimensions_lengthMm` INTEGER NOT NULL, `dimensions_weightGr` INTEGER NOT NULL, `picture_original` TEXT NOT NULL, `picture_thumbnail` TEXT NOT NULL, `rr_name` TEXT NOT NULL, `rr_rmsId` INTEGER NOT NULL, `rr_isPhotoRequired` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orderIdAndTaskId`) REFERENCES `DeliveryOrder`(`idAndTaskId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DeliveryPosting_orderIdAndTaskId` ON `DeliveryPosting` (`orderIdAndTaskId`)")
        // Items hang off DeliveryPosting by postingId and are deleted with it. There is no direct
        // link to Task or DeliveryOrder, so an item reaches its task only through its posting and
        // that posting's order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeliveryItem` (`uuid` TEXT NOT NULL, `rezonId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `isPassportRequired` INTEGER NOT NULL, `name` TEXT NOT NULL, `postingId` INTEGER NOT NULL, `price` REAL NOT NULL, `eans` TEXT NOT NULL, `reasonId` INTEGER NOT NULL, `state` TEXT NOT NULL, `dataMatrix` TEXT NOT NULL, `localIsSelected` INTEGER NOT NULL, `localIsGiveoutRejected` INTEGER NOT NULL, `picture_original` TEXT NOT NULL, `picture_thumbnail` TEXT NOT NULL, `rr_name` TEXT NOT NULL, `rr_rmsId` INTEGER NOT NULL, `rr_isPhotoRequired` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`postingId`) REFERENCES `DeliveryPosting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DeliveryItem_postingId` ON `DeliveryItem` (`postingId`)")
        // There is no foreign key to DeliveryOrder, so a transaction row survives when its order
        // is deleted. Because orderIdAndTaskId is the key, each such value can have only one
        // transaction row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CardTransaction` (`orderIdAndTaskId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `extId` TEXT NOT NULL, `flow` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`orderIdAndTaskId`))")
        // SellerCargo is another NO ACTION child of Task, indexed on taskId. type and state are
        // free text that the schema does not constrain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SellerCargo` (`id` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `state` TEXT NOT NULL, `type` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `localIsSelected` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`taskId`) REFERENCES `Task`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SellerCargo_taskId` ON `SellerCargo` (`taskId`)")
        // The composite key (id, taskId) lets one reason id repeat across tasks. taskId is not a
        // foreign key, so these rows are not tied to any Task row and are not deleted with one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SellerRejectReason` (`id` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`, `taskId`))")
        // Photos are keyed by uuid. Both localPhotoUri and photoUrl are NOT NULL, so every row
        // needs a value in each. taskId carries no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SellerRejectPhoto` (`uuid` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `localPhotoUri` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        // RouteSheet is the parent of WarehouseCargo, and deleting a route sheet deletes its
        // cargo. LeaveTareBox also has a routeSheetId column but no foreign key, so its rows stay.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteSheet` (`id` INTEGER NOT NULL, `warehouse` TEXT NOT NULL, `hasCarInfo` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // id is declared last but is the only key, with AUTOINCREMENT, so SQLite assigns it when
        // it is omitted and never reuses a value. postingId points at PvzPosting, not
        // DeliveryPosting, and deleting the posting deletes its pictures.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PostingPicture` (`postingId` INTEGER NOT NULL, `original` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`postingId`) REFERENCES `PvzPosting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PostingPicture_postingId` ON `PostingPicture` (`postingId`)")
        // Cargo rows are deleted with their RouteSheet through routeSheetId. Here tareBoxId is NOT
        // NULL and localIsScanned is an integer flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WarehouseCargo` (`id` INTEGER NOT NULL, `routeSheetId` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `localIsScanned` INTEGER NOT NULL, `scanIt` TEXT NOT NULL, `tareBoxId` INTEGER NOT NULL, `rr_name` TEXT NOT NULL, `rr_rmsId` INTEGER NOT NULL, `rr_isPhotoRequired` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`routeSheetId`) REFERENCES `RouteSheet`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WarehouseCargo_routeSheetId` ON `WarehouseCargo` (`routeSheetId`)")
        // This table has a single column, so each barcode can be stored once. Nothing links it to
        // a route sheet or a cargo row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WarehouseExcessCargo` (`barcode` TEXT NOT NULL, PRIMARY KEY(`barcode`))")
        // FTask is a task table separate from Task, with no link between them, so their ids do not
        // refer to each other. offerTimelimit, price and the timeslot_ columns are nullable; every
        // other column must be supplied.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FTask` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `orderId` INTEGER NOT NULL, `phone` TEXT NOT NULL, `comment` TEXT NOT NULL, `sortNum` INTEGER NOT NULL, `state` TEXT NOT NULL, `distance` INTEGER NOT NULL, `offerTimelimit` INTEGER, `stateAllottedTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `completeTime` TEXT NOT NULL, `routeCalculating` INTEGER NOT NULL, `memoAvailable` INTEGER NOT NULL, `price` TEXT, `isActive` INTEGER NOT NULL, `cancelReasons` TEXT NOT NULL, `address_latitude` REAL NOT NULL, `address_longitude` REAL NOT NULL, `address_text` TEXT NOT NULL, `timeslot_from` INTEGER, `timeslot_to` INTEGER, `photo_uri` TEXT NOT NULL, `photo_isSent` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The key (id, taskId) lets the same box id appear under different FTask rows. The cascade
        // deletes a task's boxes when its FTask row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FBox` (`taskId` INTEGER NOT NULL, `id` TEXT NOT NULL, `externalId` TEXT NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`id`, `taskId`), FOREIGN KEY(`taskId`) REFERENCES `FTask`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FBox_taskId` ON `FBox` (`taskId`)")
        // Keyed by type, so there is at most one offer per type string, and storing another offer
        // of that type has to replace or conflict with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlanningOffer` (`type` TEXT NOT NULL, `id` TEXT NOT NULL, `response` TEXT NOT NULL, `expirationTime` INTEGER NOT NULL, `routeListIds` TEXT, PRIMARY KEY(`type`))")
        // At most one row per taskId, holding a dismissTag string. No foreign key ties it to Task
        // or FTask.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskNotification` (`taskId` INTEGER NOT NULL, `dismissTag` TEXT NOT NULL, PRIMARY KEY(`taskId`))")
        // Points are keyed by a text id. timestamp is declared TEXT rather than INTEGER, so
        // sorting or comparing on it compares strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Point` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The key is an autoincrement integer, and routeSheetId and tareBoxId are plain integers
        // with no uniqueness, so the same pair can be stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LeaveTareBox` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeSheetId` INTEGER NOT NULL, `tareBoxId` INTEGER NOT NULL)")
        // Like CallRequest, CardPosting rows are deleted along with their Task. The posting's own
        // id is the key, so one posting cannot be filed under two tasks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CardPosting` (`id` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`taskId`) REFERENCES `Task`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CardPosting_taskId` ON `CardPosting` (`taskId`)")
        // One counter value per type string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnreadCount` (`type` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`type`))")
        // This is Room's bookkeeping table. dropAllTables, clearAllTables and the invalidation
        // tracker all leave it out, so it survives all three.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row. The hash must equal the first
        // hash passed to RoomOpenHelper below, because Room refuses to open a file whose stored
        // hash matches neither expected value.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ace53e86ee8bed11c52e8f78f390bc3e')")
      }

      // Called when Room rebuilds the schema instead of migrating, just before createAllTables
      // runs again. It removes the 29 entity tables, and SQLite drops each table's indices with
      // it. room_master_table stays and is overwritten by createAllTables.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS turns each drop into a no-op when the table is absent, for example on a file
        // whose schema never had that table.
        db.execSQL("DROP TABLE IF EXISTS `Task`")
        db.execSQL("DROP TABLE IF EXISTS `JalratroPosting`")
        db.execSQL("DROP TABLE IF EXISTS `JalratroClientReturnItem`")
        db.execSQL("DROP TABLE IF EXISTS `PvzPosting`")
        db.execSQL("DROP TABLE IF EXISTS `PvzTareBox`")
        db.execSQL("DROP TABLE IF EXISTS `ClientReturnItem`")
        db.execSQL("DROP TABLE IF EXISTS `CallRequest`")
        db.execSQL("DROP TABLE IF EXISTS `Memo`")
        db.execSQL("DROP TABLE IF EXISTS `ReportedExceptions`")
        db.execSQL("DROP TABLE IF EXISTS `RejectReason`")
        db.execSQL("DROP TABLE IF EXISTS `DeliveryOrder`")
        db.execSQL("DROP TABLE IF EXISTS `DeliveryPosting`")
        db.execSQL("DROP TABLE IF EXISTS `DeliveryItem`")
        db.execSQL("DROP TABLE IF EXISTS `CardTransaction`")
        db.execSQL("DROP TABLE IF EXISTS `SellerCargo`")
        db.execSQL("DROP TABLE IF EXISTS `SellerRejectReason`")
        db.execSQL("DROP TABLE IF EXISTS `SellerRejectPhoto`")
        db.execSQL("DROP TABLE IF EXISTS `RouteSheet`")
        db.execSQL("DROP TABLE IF EXISTS `PostingPicture`")
        db.execSQL("DROP TABLE IF EXISTS `WarehouseCargo`")
        db.execSQL("DROP TABLE IF EXISTS `WarehouseExcessCargo`")
        db.execSQL("DROP TABLE IF EXISTS `FTask`")
        db.execSQL("DROP TABLE IF EXISTS `FBox`")
        db.execSQL("DROP TABLE IF EXISTS `PlanningOffer`")
        db.execSQL("DROP TABLE IF EXISTS `TaskNotification`")
        db.execSQL("DROP TABLE IF EXISTS `Point`")
        db.execSQL("DROP TABLE IF EXISTS `LeaveTareBox`")
        db.execSQL("DROP TABLE IF EXISTS `CardPosting`")
        db.execSQL("DROP TABLE IF EXISTS `UnreadCount`")
        // Callbacks are told about the wipe only after every table is gone. mCallbacks is
        // nullable, hence the null check before the loop.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards the event to the
      // registered callbacks in list order. It adds no tables or rows of its own.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored on the instance first, so that the tracker setup and the
        // callbacks below can already reach the database through it.
        mDatabase = db
        // SQLite starts every connection with foreign-key enforcement off, so it is switched on at
        // each open. Without this, the NO ACTION and CASCADE rules in createAllTables would be
        // ignored: deletes would not cascade, and orphans would not be blocked.
        db.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the invalidation tracker on this connection, for the tables named in
        // createInvalidationTracker, before any callback gets a chance to write.
        internalInitInvalidationTracker(db)
        // Callbacks see a connection that already has foreign keys on and change tracking in
        // place.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      // Clears Room's FTS content-sync triggers before any migration step. createAllTables defines
      // no FTS tables and the shadow-table map in createInvalidationTracker is empty, so there is
      // normally nothing here for it to remove.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing needs restoring after a migration, because this schema recreates no triggers or
      // FTS tables.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks tables one at a time in a fixed order and returns at the first table whose live
      // layout differs. Only that table's mismatch is reported even when several differ, and a
      // valid result requires all 29 tables to match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity equals the number of puts: 42 for Task. TableInfo.Column takes the name,
        // the declared type, a not-null flag, the position in the primary key (0 when not part of
        // it), a default value (none anywhere here) and an origin. For example, phone gets false
        // because its CREATE clause leaves it nullable.
        val _columnsTask: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(42)
        _columnsTask.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("byDoor", TableInfo.Column("byDoor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("isFullPrepaid", TableInfo.Column("isFullPrepaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("isPremium", TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("sortPriority", TableInfo.Column("sortPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("hasAdultOrder", TableInfo.Column("hasAdultOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("hasAlcoholOrder", TableInfo.Column("hasAlcoholOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("hasJewellery", TableInfo.Column("hasJewellery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("isTimeReassigned", TableInfo.Column("isTimeReassigned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("isLegal", TableInfo.Column("isLegal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("completeTime", TableInfo.Column("completeTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("howToGet", TableInfo.Column("howToGet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("jalratroName", TableInfo.Column("jalratroName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("cargoIds", TableInfo.Column("cargoIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("partsNumber", TableInfo.Column("partsNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("localDeliveryToCaltaDexUri", TableInfo.Column("localDeliveryToCaltaDexUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("deliveryToCaltaDexUri", TableInfo.Column("deliveryToCaltaDexUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("localFullInfoFetched", TableInfo.Column("localFullInfoFetched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("localRunningOutUpdated", TableInfo.Column("localRunningOutUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("localTimedOutUpdated", TableInfo.Column("localTimedOutUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("localIsSynced", TableInfo.Column("localIsSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("isPrevious", TableInfo.Column("isPrevious", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("useSecureCode", TableInfo.Column("useSecureCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("showExpandedHint", TableInfo.Column("showExpandedHint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // acceptedCargoCount is one of the few nullable INTEGER columns in Task. If the entity
        // makes it non-null, both this flag and the CREATE statement must change.
        _columnsTask.put("acceptedCargoCount", TableInfo.Column("acceptedCargoCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("address_latitude", TableInfo.Column("address_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("address_longitude", TableInfo.Column("address_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("address_text", TableInfo.Column("address_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("dtr_from", TableInfo.Column("dtr_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("dtr_to", TableInfo.Column("dtr_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("recipient_name", TableInfo.Column("recipient_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("recipient_phone", TableInfo.Column("recipient_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("recipient_isCallProhibited", TableInfo.Column("recipient_isCallProhibited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The wtr_ and arrival_time_req_ groups are all nullable, so a task row may have no values
        // in them at all.
        _columnsTask.put("wtr_type", TableInfo.Column("wtr_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("wtr_timeInterval", TableInfo.Column("wtr_timeInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("arrival_time_req_feedback", TableInfo.Column("arrival_time_req_feedback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("arrival_time_req_dtr_from", TableInfo.Column("arrival_time_req_dtr_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("arrival_time_req_dtr_to", TableInfo.Column("arrival_time_req_dtr_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Task has no foreign keys and no indices of its own, so both expected sets are empty.
        // Adding an index to Task means adding it here and in createAllTables.
        val _foreignKeysTask: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTask: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTask: TableInfo = TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask)
        val _existingTask: TableInfo = TableInfo.read(db, "Task")
        if (!_infoTask.equals(_existingTask)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts. trimMargin strips everything up to each leading '|', so the text starts flush
          // left.
          return RoomOpenHelper.ValidationResult(false, """
              |Task(ru.renlero.flex.common.data.entities.TaskEntity).
              | Expected:
              |""".trimMargin() + _infoTask + """
              |
              | Found:
              |""".trimMargin() + _existingTask)
        }
        // The expected layout for JalratroPosting has 14 columns, one foreign key and one index,
        // mirroring its CREATE statement column for column.
        val _columnsJalratroPosting: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsJalratroPosting.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("shortNum", TableInfo.Column("shortNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("localIsSelected", TableInfo.Column("localIsSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("dimensions_widthMm", TableInfo.Column("dimensions_widthMm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("dimensions_heightMm", TableInfo.Column("dimensions_heightMm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("dimensions_lengthMm", TableInfo.Column("dimensions_lengthMm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("dimensions_weightGr", TableInfo.Column("dimensions_weightGr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("rr_name", TableInfo.Column("rr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("rr_rmsId", TableInfo.Column("rr_rmsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroPosting.put("rr_isPhotoRequired", TableInfo.Column("rr_isPhotoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJalratroPosting: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns. Here both actions are NO ACTION, as in the CREATE
        // statement.
        _foreignKeysJalratroPosting.add(TableInfo.ForeignKey("Task", "NO ACTION", "NO ACTION", listOf("taskId"), listOf("id")))
        val _indicesJalratroPosting: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // false means non-unique. The single column is expected in ascending order, which is what
        // a plain CREATE INDEX produces.
        _indicesJalratroPosting.add(TableInfo.Index("index_JalratroPosting_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoJalratroPosting: TableInfo = TableInfo("JalratroPosting", _columnsJalratroPosting, _foreignKeysJalratroPosting, _indicesJalratroPosting)
        val _existingJalratroPosting: TableInfo = TableInfo.read(db, "JalratroPosting")
        if (!_infoJalratroPosting.equals(_existingJalratroPosting)) {
          return RoomOpenHelper.ValidationResult(false, """
              |JalratroPosting(ru.renlero.flex.common.data.entities.jalratro.JalratroPostingEntity).
              | Expected:
              |""".trimMargin() + _infoJalratroPosting + """
              |
              | Found:
              |""".trimMargin() + _existingJalratroPosting)
        }
        // Nine columns. uuid is the TEXT primary key at position 1, and every column must be NOT
        // NULL.
        val _columnsJalratroClientReturnItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsJalratroClientReturnItem.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroClientReturnItem.put("rezonId", TableInfo.Column("rezonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroClientReturnItem.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroClientReturnItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroClientReturnItem.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroClientReturnItem.put("eans", TableInfo.Column("eans", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroClientReturnItem.put("dataMatrix", TableInfo.Column("dataMatrix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroClientReturnItem.put("picture_original", TableInfo.Column("picture_original", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJalratroClientReturnItem.put("picture_thumbnail", TableInfo.Column("picture_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJalratroClientReturnItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysJalratroClientReturnItem.add(TableInfo.ForeignKey("Task", "NO ACTION", "NO ACTION", listOf("taskId"), listOf("id")))
        val _indicesJalratroClientReturnItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesJalratroClientReturnItem.add(TableInfo.Index("index_JalratroClientReturnItem_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoJalratroClientReturnItem: TableInfo = TableInfo("JalratroClientReturnItem", _columnsJalratroClientReturnItem, _foreignKeysJalratroClientReturnItem, _indicesJalratroClientReturnItem)
        val _existingJalratroClientReturnItem: TableInfo = TableInfo.read(db, "JalratroClientReturnItem")
        if (!_infoJalratroClientReturnItem.equals(_existingJalratroClientReturnItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |JalratroClientReturnItem(ru.renlero.flex.common.data.entities.jalratro.JalratroClientReturnItemEntity).
              | Expected:
              |""".trimMargin() + _infoJalratroClientReturnItem + """
              |
              | Found:
              |""".trimMargin() + _existingJalratroClientReturnItem)
        }
        // PvzPosting expects 17 columns, with scanIt NOT NULL. PostingPicture's foreign key,
        // checked further down, names this table as its parent.
        val _columnsPvzPosting: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(17)
        _columnsPvzPosting.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("scanIt", TableInfo.Column("scanIt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("shortNum", TableInfo.Column("shortNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("rezonId", TableInfo.Column("rezonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("rezonName", TableInfo.Column("rezonName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("localIsSelected", TableInfo.Column("localIsSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("dimensions_widthMm", TableInfo.Column("dimensions_widthMm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("dimensions_heightMm", TableInfo.Column("dimensions_heightMm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("dimensions_lengthMm", TableInfo.Column("dimensions_lengthMm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("dimensions_weightGr", TableInfo.Column("dimensions_weightGr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("rr_name", TableInfo.Column("rr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("rr_rmsId", TableInfo.Column("rr_rmsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzPosting.put("rr_isPhotoRequired", TableInfo.Column("rr_isPhotoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPvzPosting: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysPvzPosting.add(TableInfo.ForeignKey("Task", "NO ACTION", "NO ACTION", listOf("taskId"), listOf("id")))
        val _indicesPvzPosting: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesPvzPosting.add(TableInfo.Index("index_PvzPosting_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoPvzPosting: TableInfo = TableInfo("PvzPosting", _columnsPvzPosting, _foreignKeysPvzPosting, _indicesPvzPosting)
        val _existingPvzPosting: TableInfo = TableInfo.read(db, "PvzPosting")
        if (!_infoPvzPosting.equals(_existingPvzPosting)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PvzPosting(ru.renlero.flex.common.data.entities.pvz.PvzPostingEntity).
              | Expected:
              |""".trimMargin() + _infoPvzPosting + """
              |
              | Found:
              |""".trimMargin() + _existingPvzPosting)
        }
        // Five NOT NULL columns, plus the Task link and the taskId index. A live table where state
        // or barcode had become nullable would fail here.
        val _columnsPvzTareBox: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsPvzTareBox.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzTareBox.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzTareBox.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzTareBox.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPvzTareBox.put("localIsSelected", TableInfo.Column("localIsSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPvzTareBox: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysPvzTareBox.add(TableInfo.ForeignKey("Task", "NO ACTION", "NO ACTION", listOf("taskId"), listOf("id")))
        val _indicesPvzTareBox: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesPvzTareBox.add(TableInfo.Index("index_PvzTareBox_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoPvzTareBox: TableInfo = TableInfo("PvzTareBox", _columnsPvzTareBox, _foreignKeysPvzTareBox, _indicesPvzTareBox)
        val _existingPvzTareBox: TableInfo = TableInfo.read(db, "PvzTareBox")
        if (!_infoPvzTareBox.equals(_existingPvzTareBox)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PvzTareBox(ru.renlero.flex.common.data.entities.pvz.PvzTareBoxEntity).
              | Expected:
              |""".trimMargin() + _infoPvzTareBox + """
              |
              | Found:
              |""".trimMargin() + _existingPvzTareBox)
        }
        // Fourteen columns, including reasonId and the rr_ group, with a NO ACTION link to Task.
        val _columnsClientReturnItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsClientReturnItem.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("rezonId", TableInfo.Column("rezonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("eans", TableInfo.Column("eans", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("reasonId", TableInfo.Column("reasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("localIsSelected", TableInfo.Column("localIsSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("picture_original", TableInfo.Column("picture_original", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("picture_thumbnail", TableInfo.Column("picture_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("rr_name", TableInfo.Column("rr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("rr_rmsId", TableInfo.Column("rr_rmsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientReturnItem.put("rr_isPhotoRequired", TableInfo.Column("rr_isPhotoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysClientReturnItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysClientReturnItem.add(TableInfo.ForeignKey("Task", "NO ACTION", "NO ACTION", listOf("taskId"), listOf("id")))
        val _indicesClientReturnItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesClientReturnItem.add(TableInfo.Index("index_ClientReturnItem_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoClientReturnItem: TableInfo = TableInfo("ClientReturnItem", _columnsClientReturnItem, _foreignKeysClientReturnItem, _indicesClientReturnItem)
        val _existingClientReturnItem: TableInfo = TableInfo.read(db, "ClientReturnItem")
        if (!_infoClientReturnItem.equals(_existingClientReturnItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ClientReturnItem(ru.renlero.flex.common.data.entities.clientreturn.ClientReturnItemEntity).
              | Expected:
              |""".trimMargin() + _infoClientReturnItem + """
              |
              | Found:
              |""".trimMargin() + _existingClientReturnItem)
        }
        // The primary-key column task_id is also the foreign-key column, so it appears here at key
        // position 1 and again in the ForeignKey below.
        val _columnsCallRequest: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsCallRequest.put("task_id", TableInfo.Column("task_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCallRequest.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCallRequest.put("call_time", TableInfo.Column("call_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCallRequest.put("deadline_time", TableInfo.Column("deadline_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCallRequest.put("warning_time", TableInfo.Column("warning_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCallRequest: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // Both actions are CASCADE, unlike the Task children that use NO ACTION. The first string
        // is the delete action and the second the update action.
        _foreignKeysCallRequest.add(TableInfo.ForeignKey("Task", "CASCADE", "CASCADE", listOf("task_id"), listOf("id")))
        val _indicesCallRequest: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesCallRequest.add(TableInfo.Index("index_CallRequest_task_id", false, listOf("task_id"), listOf("ASC")))
        val _infoCallRequest: TableInfo = TableInfo("CallRequest", _columnsCallRequest, _foreignKeysCallRequest, _indicesCallRequest)
        val _existingCallRequest: TableInfo = TableInfo.read(db, "CallRequest")
        if (!_infoCallRequest.equals(_existingCallRequest)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CallRequest(ru.renlero.flex.common.data.entities.delivery.CallRequestEntity).
              | Expected:
              |""".trimMargin() + _infoCallRequest + """
              |
              | Found:
              |""".trimMargin() + _existingCallRequest)
        }
        // Memo has no foreign keys or indices; its only key is taskId at position 1.
        val _columnsMemo: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsMemo.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMemo.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMemo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMemo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMemo: TableInfo = TableInfo("Memo", _columnsMemo, _foreignKeysMemo, _indicesMemo)
        val _existingMemo: TableInfo = TableInfo.read(db, "Memo")
        if (!_infoMemo.equals(_existingMemo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Memo(ru.renlero.flex.common.data.entities.MemoEntity).
              | Expected:
              |""".trimMargin() + _infoMemo + """
              |
              | Found:
              |""".trimMargin() + _existingMemo)
        }
        // Two INTEGER columns with messageHashCode as the key, and no links to other tables.
        val _columnsReportedExceptions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsReportedExceptions.put("messageHashCode", TableInfo.Column("messageHashCode", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportedExceptions.put("reportTimestamp", TableInfo.Column("reportTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReportedExceptions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReportedExceptions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReportedExceptions: TableInfo = TableInfo("ReportedExceptions", _columnsReportedExceptions, _foreignKeysReportedExceptions, _indicesReportedExceptions)
        val _existingReportedExceptions: TableInfo = TableInfo.read(db, "ReportedExceptions")
        if (!_infoReportedExceptions.equals(_existingReportedExceptions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ReportedExceptions(ru.renlero.flex.base.data.db.entity.ReportedExceptionsEntity).
              | Expected:
              |""".trimMargin() + _infoReportedExceptions + """
              |
              | Found:
              |""".trimMargin() + _existingReportedExceptions)
        }
        // RejectReason's key spans two columns, so two columns carry a non-zero key position
        // below.
        val _columnsRejectReason: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsRejectReason.put("rmsId", TableInfo.Column("rmsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRejectReason.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 2 marks type as the second key column after rmsId. Swapping the positions would
        // no longer match PRIMARY KEY(rmsId, type).
        _columnsRejectReason.put("type", TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRejectReason.put("isPhotoRequired", TableInfo.Column("isPhotoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRejectReason: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRejectReason: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRejectReason: TableInfo = TableInfo("RejectReason", _columnsRejectReason, _foreignKeysRejectReason, _indicesRejectReason)
        val _existingRejectReason: TableInfo = TableInfo.read(db, "RejectReason")
        if (!_infoRejectReason.equals(_existingRejectReason)) {
          return RoomOpenHelper.ValidationResult(false, """
              |RejectReason(ru.renlero.flex.common.data.entities.reason.RejectReasonEntity).
              | Expected:
              |""".trimMargin() + _infoRejectReason + """
              |
              | Found:
              |""".trimMargin() + _existingRejectReason)
        }
        // DeliveryOrder expects 15 columns. payment_amount, payment_type and payment_transactionId
        // are the only nullable ones.
        val _columnsDeliveryOrder: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        _columnsDeliveryOrder.put("idAndTaskId", TableInfo.Column("idAndTaskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("isPaymentBySavedCardAllowed", TableInfo.Column("isPaymentBySavedCardAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("hasAdultContent", TableInfo.Column("hasAdultContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("hasAlcoholContent", TableInfo.Column("hasAlcoholContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("isVerificationSucceed", TableInfo.Column("isVerificationSucceed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("isFullPrepaid", TableInfo.Column("isFullPrepaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("partialIssueDisabled", TableInfo.Column("partialIssueDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("isPrincipal", TableInfo.Column("isPrincipal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("useSecureCode", TableInfo.Column("useSecureCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("payment_amount", TableInfo.Column("payment_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("payment_type", TableInfo.Column("payment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryOrder.put("payment_transactionId", TableInfo.Column("payment_transactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeliveryOrder: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysDeliveryOrder.add(TableInfo.ForeignKey("Task", "NO ACTION", "NO ACTION", listOf("taskId"), listOf("id")))
        val _indicesDeliveryOrder: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesDeliveryOrder.add(TableInfo.Index("index_DeliveryOrder_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoDeliveryOrder: TableInfo = TableInfo("DeliveryOrder", _columnsDeliveryOrder, _foreignKeysDeliveryOrder, _indicesDeliveryOrder)
        val _existingDeliveryOrder: TableInfo = TableInfo.read(db, "DeliveryOrder")
        if (!_infoDeliveryOrder.equals(_existingDeliveryOrder)) {
          return RoomOpenHelper.ValidationResult(false, """
              |DeliveryOrder(ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity).
              | Expected:
              |""".trimMargin() + _infoDeliveryOrder + """
              |
              | Found:
              |""".trimMargin() + _existingDeliveryOrder)
        }
        // Twenty-four columns, of which only scanIt and tareBoxId are nullable.
        val _columnsDeliveryPosting: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(24)
        _columnsDeliveryPosting.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("scanIt", TableInfo.Column("scanIt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("tareBoxId", TableInfo.Column("tareBoxId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("clientAmount", TableInfo.Column("clientAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("priceDelivery", TableInfo.Column("priceDelivery", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("shortNum", TableInfo.Column("shortNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("alcoholServicesValue", TableInfo.Column("alcoholServicesValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("isAlcohol", TableInfo.Column("isAlcohol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("orderIdAndTaskId", TableInfo.Column("orderIdAndTaskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("partialIssueDisabled", TableInfo.Column("partialIssueDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("localIsSelected", TableInfo.Column("localIsSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("dimensions_widthMm", TableInfo.Column("dimensions_widthMm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("dimensions_heightMm", TableInfo.Column("dimensions_heightMm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("dimensions_lengthMm", TableInfo.Column("dimensions_lengthMm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("dimensions_weightGr", TableInfo.Column("dimensions_weightGr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("picture_original", TableInfo.Column("picture_original", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("picture_thumbnail", TableInfo.Column("picture_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("rr_name", TableInfo.Column("rr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("rr_rmsId", TableInfo.Column("rr_rmsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryPosting.put("rr_isPhotoRequired", TableInfo.Column("rr_isPhotoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeliveryPosting: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // CASCADE on delete, NO ACTION on update. With enforcement on, a posting is deleted with
        // its order, but changing an order's key while postings still refer to it fails.
        _foreignKeysDeliveryPosting.add(TableInfo.ForeignKey("DeliveryOrder", "CASCADE", "NO ACTION", listOf("orderIdAndTaskId"), listOf("idAndTaskId")))
        val _indicesDeliveryPosting: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesDeliveryPosting.add(TableInfo.Index("index_DeliveryPosting_orderIdAndTaskId", false, listOf("orderIdAndTaskId"), listOf("ASC")))
        val _infoDeliveryPosting: TableInfo = TableInfo("DeliveryPosting", _columnsDeliveryPosting, _foreignKeysDeliveryPosting, _indicesDeliveryPosting)
        val _existingDeliveryPosting: TableInfo = TableInfo.read(db, "DeliveryPosting")
        if (!_infoDeliveryPosting.equals(_existingDeliveryPosting)) {
          return RoomOpenHelper.ValidationResult(false, """
              |DeliveryPosting(ru.renlero.flex.common.data.entities.delivery.DeliveryPostingEntity).
              | Expected:
              |""".trimMargin() + _infoDeliveryPosting + """
              |
              | Found:
              |""".trimMargin() + _existingDeliveryPosting)
        }
        // Eighteen columns. localIsSelected and localIsGiveoutRejected are NOT NULL integer flags.
        val _columnsDeliveryItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsDeliveryItem.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("rezonId", TableInfo.Column("rezonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("isPassportRequired", TableInfo.Column("isPassportRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("postingId", TableInfo.Column("postingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("price", TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("eans", TableInfo.Column("eans", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("reasonId", TableInfo.Column("reasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("dataMatrix", TableInfo.Column("dataMatrix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("localIsSelected", TableInfo.Column("localIsSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("localIsGiveoutRejected", TableInfo.Column("localIsGiveoutRejected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("picture_original", TableInfo.Column("picture_original", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("picture_thumbnail", TableInfo.Column("picture_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("rr_name", TableInfo.Column("rr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("rr_rmsId", TableInfo.Column("rr_rmsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeliveryItem.put("rr_isPhotoRequired", TableInfo.Column("rr_isPhotoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeliveryItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // DeliveryItem is deleted with its DeliveryPosting, which completes the
        // order-to-posting-to-item chain.
        _foreignKeysDeliveryItem.add(TableInfo.ForeignKey("DeliveryPosting", "CASCADE", "NO ACTION", listOf("postingId"), listOf("id")))
        val _indicesDeliveryItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesDeliveryItem.add(TableInfo.Index("index_DeliveryItem_postingId", false, listOf("postingId"), listOf("ASC")))
        val _infoDeliveryItem: TableInfo = TableInfo("DeliveryItem", _columnsDeliveryItem, _foreignKeysDeliveryItem, _indicesDeliveryItem)
        val _existingDeliveryItem: TableInfo = TableInfo.read(db, "DeliveryItem")
        if (!_infoDeliveryItem.equals(_existingDeliveryItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |DeliveryItem(ru.renlero.flex.common.data.entities.delivery.DeliveryItemEntity).
              | Expected:
              |""".trimMargin() + _infoDeliveryItem + """
              |
              | Found:
              |""".trimMargin() + _existingDeliveryItem)
        }
        // CardTransaction expects no foreign keys, matching the CREATE statement that leaves
        // orderIdAndTaskId unlinked.
        val _columnsCardTransaction: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsCardTransaction.put("orderIdAndTaskId", TableInfo.Column("orderIdAndTaskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCardTransaction.put("transactionId", TableInfo.Column("transactionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCardTransaction.put("extId", TableInfo.Column("extId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCardTransaction.put("flow", TableInfo.Column("flow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCardTransaction.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCardTransaction: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCardTransaction: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCardTransaction: TableInfo = TableInfo("CardTransaction", _columnsCardTransaction, _foreignKeysCardTransaction, _indicesCardTransaction)
        val _existingCardTransaction: TableInfo = TableInfo.read(db, "CardTransaction")
        if (!_infoCardTransaction.equals(_existingCardTransaction)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CardTransaction(ru.renlero.flex.common.data.entities.delivery.CardTransactionEntity).
              | Expected:
              |""".trimMargin() + _infoCardTransaction + """
              |
              | Found:
              |""".trimMargin() + _existingCardTransaction)
        }
        // Six columns, plus the NO ACTION link to Task and the taskId index.
        val _columnsSellerCargo: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsSellerCargo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSellerCargo.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSellerCargo.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSellerCargo.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSellerCargo.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSellerCargo.put("localIsSelected", TableInfo.Column("localIsSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSellerCargo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysSellerCargo.add(TableInfo.ForeignKey("Task", "NO ACTION", "NO ACTION", listOf("taskId"), listOf("id")))
        val _indicesSellerCargo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesSellerCargo.add(TableInfo.Index("index_SellerCargo_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoSellerCargo: TableInfo = TableInfo("SellerCargo", _columnsSellerCargo, _foreignKeysSellerCargo, _indicesSellerCargo)
        val _existingSellerCargo: TableInfo = TableInfo.read(db, "SellerCargo")
        if (!_infoSellerCargo.equals(_existingSellerCargo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SellerCargo(ru.renlero.flex.common.data.entities.seller.SellerCargoEntity).
              | Expected:
              |""".trimMargin() + _infoSellerCargo + """
              |
              | Found:
              |""".trimMargin() + _existingSellerCargo)
        }
        // Both id and taskId are key columns, at positions 1 and 2.
        val _columnsSellerRejectReason: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSellerRejectReason.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSellerRejectReason.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSellerRejectReason.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSellerRejectReason: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSellerRejectReason: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSellerRejectReason: TableInfo = TableInfo("SellerRejectReason", _columnsSellerRejectReason, _foreignKeysSellerRejectReason, _indicesSellerRejectReason)
        val _existingSellerRejectReason: TableInfo = TableInfo.read(db, "SellerRejectReason")
        if (!_infoSellerRejectReason.equals(_existingSellerRejectReason)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SellerRejectReason(ru.renlero.flex.common.data.entities.seller.SellerRejectReasonEntity).
              | Expected:
              |""".trimMargin() + _infoSellerRejectReason + """
              |
              | Found:
              |""".trimMargin() + _existingSellerRejectReason)
        }
        // uuid is the key. There is no foreign key even though the table has a taskId column.
        val _columnsSellerRejectPhoto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsSellerRejectPhoto.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSellerRejectPhoto.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSellerRejectPhoto.put("localPhotoUri", TableInfo.Column("localPhotoUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSellerRejectPhoto.put("photoUrl", TableInfo.Column("photoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSellerRejectPhoto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSellerRejectPhoto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSellerRejectPhoto: TableInfo = TableInfo("SellerRejectPhoto", _columnsSellerRejectPhoto, _foreignKeysSellerRejectPhoto, _indicesSellerRejectPhoto)
        val _existingSellerRejectPhoto: TableInfo = TableInfo.read(db, "SellerRejectPhoto")
        if (!_infoSellerRejectPhoto.equals(_existingSellerRejectPhoto)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SellerRejectPhoto(ru.renlero.flex.common.data.entities.seller.SellerRejectPhotoEntity).
              | Expected:
              |""".trimMargin() + _infoSellerRejectPhoto + """
              |
              | Found:
              |""".trimMargin() + _existingSellerRejectPhoto)
        }
        // RouteSheet has an id key, warehouse text and a hasCarInfo flag, with no links of its
        // own.
        val _columnsRouteSheet: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsRouteSheet.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRouteSheet.put("warehouse", TableInfo.Column("warehouse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRouteSheet.put("hasCarInfo", TableInfo.Column("hasCarInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRouteSheet: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRouteSheet: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRouteSheet: TableInfo = TableInfo("RouteSheet", _columnsRouteSheet, _foreignKeysRouteSheet, _indicesRouteSheet)
        val _existingRouteSheet: TableInfo = TableInfo.read(db, "RouteSheet")
        if (!_infoRouteSheet.equals(_existingRouteSheet)) {
          return RoomOpenHelper.ValidationResult(false, """
              |RouteSheet(ru.renlero.flex.common.data.entities.warehouse.RouteSheetEntity).
              | Expected:
              |""".trimMargin() + _infoRouteSheet + """
              |
              | Found:
              |""".trimMargin() + _existingRouteSheet)
        }
        // The puts follow the CREATE order, with id last. The map is keyed by name, so the order
        // of the puts does not matter; only each column's key position is compared.
        val _columnsPostingPicture: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsPostingPicture.put("postingId", TableInfo.Column("postingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPostingPicture.put("original", TableInfo.Column("original", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPostingPicture.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPostingPicture.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPostingPicture: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // The parent is PvzPosting, and rows are deleted along with it.
        _foreignKeysPostingPicture.add(TableInfo.ForeignKey("PvzPosting", "CASCADE", "NO ACTION", listOf("postingId"), listOf("id")))
        val _indicesPostingPicture: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesPostingPicture.add(TableInfo.Index("index_PostingPicture_postingId", false, listOf("postingId"), listOf("ASC")))
        val _infoPostingPicture: TableInfo = TableInfo("PostingPicture", _columnsPostingPicture, _foreignKeysPostingPicture, _indicesPostingPicture)
        val _existingPostingPicture: TableInfo = TableInfo.read(db, "PostingPicture")
        if (!_infoPostingPicture.equals(_existingPostingPicture)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PostingPicture(ru.renlero.flex.common.data.entities.PostingPictureEntity).
              | Expected:
              |""".trimMargin() + _infoPostingPicture + """
              |
              | Found:
              |""".trimMargin() + _existingPostingPicture)
        }
        // Nine columns, with tareBoxId NOT NULL in this table.
        val _columnsWarehouseCargo: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsWarehouseCargo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarehouseCargo.put("routeSheetId", TableInfo.Column("routeSheetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarehouseCargo.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarehouseCargo.put("localIsScanned", TableInfo.Column("localIsScanned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarehouseCargo.put("scanIt", TableInfo.Column("scanIt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarehouseCargo.put("tareBoxId", TableInfo.Column("tareBoxId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarehouseCargo.put("rr_name", TableInfo.Column("rr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarehouseCargo.put("rr_rmsId", TableInfo.Column("rr_rmsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarehouseCargo.put("rr_isPhotoRequired", TableInfo.Column("rr_isPhotoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWarehouseCargo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // Cargo is deleted with its RouteSheet, and changing the sheet's id is left to NO ACTION.
        _foreignKeysWarehouseCargo.add(TableInfo.ForeignKey("RouteSheet", "CASCADE", "NO ACTION", listOf("routeSheetId"), listOf("id")))
        val _indicesWarehouseCargo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesWarehouseCargo.add(TableInfo.Index("index_WarehouseCargo_routeSheetId", false, listOf("routeSheetId"), listOf("ASC")))
        val _infoWarehouseCargo: TableInfo = TableInfo("WarehouseCargo", _columnsWarehouseCargo, _foreignKeysWarehouseCargo, _indicesWarehouseCargo)
        val _existingWarehouseCargo: TableInfo = TableInfo.read(db, "WarehouseCargo")
        if (!_infoWarehouseCargo.equals(_existingWarehouseCargo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |WarehouseCargo(ru.renlero.flex.common.data.entities.warehouse.WarehouseCargoEntity).
              | Expected:
              |""".trimMargin() + _infoWarehouseCargo + """
              |
              | Found:
              |""".trimMargin() + _existingWarehouseCargo)
        }
        // Capacity 1 for the single key column.
        val _columnsWarehouseExcessCargo: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsWarehouseExcessCargo.put("barcode", TableInfo.Column("barcode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWarehouseExcessCargo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWarehouseExcessCargo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWarehouseExcessCargo: TableInfo = TableInfo("WarehouseExcessCargo", _columnsWarehouseExcessCargo, _foreignKeysWarehouseExcessCargo, _indicesWarehouseExcessCargo)
        val _existingWarehouseExcessCargo: TableInfo = TableInfo.read(db, "WarehouseExcessCargo")
        if (!_infoWarehouseExcessCargo.equals(_existingWarehouseExcessCargo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |WarehouseExcessCargo(ru.renlero.flex.common.data.entities.warehouse.WarehouseExcessCargoEntity).
              | Expected:
              |""".trimMargin() + _infoWarehouseExcessCargo + """
              |
              | Found:
              |""".trimMargin() + _existingWarehouseExcessCargo)
        }
        // Twenty-four columns. FTask has no foreign keys of its own; its child FBox points at it.
        val _columnsFTask: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(24)
        _columnsFTask.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("orderId", TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("sortNum", TableInfo.Column("sortNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("distance", TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("offerTimelimit", TableInfo.Column("offerTimelimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("stateAllottedTime", TableInfo.Column("stateAllottedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("completeTime", TableInfo.Column("completeTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("routeCalculating", TableInfo.Column("routeCalculating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("memoAvailable", TableInfo.Column("memoAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("price", TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("cancelReasons", TableInfo.Column("cancelReasons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("address_latitude", TableInfo.Column("address_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("address_longitude", TableInfo.Column("address_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("address_text", TableInfo.Column("address_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("timeslot_from", TableInfo.Column("timeslot_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("timeslot_to", TableInfo.Column("timeslot_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("photo_uri", TableInfo.Column("photo_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFTask.put("photo_isSent", TableInfo.Column("photo_isSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFTask: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFTask: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFTask: TableInfo = TableInfo("FTask", _columnsFTask, _foreignKeysFTask, _indicesFTask)
        val _existingFTask: TableInfo = TableInfo.read(db, "FTask")
        if (!_infoFTask.equals(_existingFTask)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FTask(ru.renlero.flex.common.data.entities.flex.FTaskEntity).
              | Expected:
              |""".trimMargin() + _infoFTask + """
              |
              | Found:
              |""".trimMargin() + _existingFTask)
        }
        val _columnsFBox: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // taskId is put first but has key position 2, and id has position 1, matching PRIMARY
        // KEY(id, taskId). What is compared is the position, not the order of the puts.
        _columnsFBox.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFBox.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFBox.put("externalId", TableInfo.Column("externalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFBox.put("weight", TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFBox: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // FBox rows are deleted with their FTask; updates use NO ACTION.
        _foreignKeysFBox.add(TableInfo.ForeignKey("FTask", "CASCADE", "NO ACTION", listOf("taskId"), listOf("id")))
        val _indicesFBox: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesFBox.add(TableInfo.Index("index_FBox_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoFBox: TableInfo = TableInfo("FBox", _columnsFBox, _foreignKeysFBox, _indicesFBox)
        val _existingFBox: TableInfo = TableInfo.read(db, "FBox")
        if (!_infoFBox.equals(_existingFBox)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FBox(ru.renlero.flex.common.data.entities.flex.FBoxEntity).
              | Expected:
              |""".trimMargin() + _infoFBox + """
              |
              | Found:
              |""".trimMargin() + _existingFBox)
        }
        // type is the TEXT key, and routeListIds is the only nullable column.
        val _columnsPlanningOffer: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsPlanningOffer.put("type", TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningOffer.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningOffer.put("response", TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningOffer.put("expirationTime", TableInfo.Column("expirationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningOffer.put("routeListIds", TableInfo.Column("routeListIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanningOffer: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPlanningOffer: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPlanningOffer: TableInfo = TableInfo("PlanningOffer", _columnsPlanningOffer, _foreignKeysPlanningOffer, _indicesPlanningOffer)
        val _existingPlanningOffer: TableInfo = TableInfo.read(db, "PlanningOffer")
        if (!_infoPlanningOffer.equals(_existingPlanningOffer)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PlanningOffer(ru.renlero.flex.common.data.entities.notifications.PlanningOfferEntity).
              | Expected:
              |""".trimMargin() + _infoPlanningOffer + """
              |
              | Found:
              |""".trimMargin() + _existingPlanningOffer)
        }
        // Two NOT NULL columns with taskId as the key, and no links to other tables.
        val _columnsTaskNotification: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsTaskNotification.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskNotification.put("dismissTag", TableInfo.Column("dismissTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaskNotification: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTaskNotification: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTaskNotification: TableInfo = TableInfo("TaskNotification", _columnsTaskNotification, _foreignKeysTaskNotification, _indicesTaskNotification)
        val _existingTaskNotification: TableInfo = TableInfo.read(db, "TaskNotification")
        if (!_infoTaskNotification.equals(_existingTaskNotification)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TaskNotification(ru.renlero.flex.common.data.entities.notifications.TaskNotificationEntity).
              | Expected:
              |""".trimMargin() + _infoTaskNotification + """
              |
              | Found:
              |""".trimMargin() + _existingTaskNotification)
        }
        // Five NOT NULL columns keyed by the text id. accuracy is INTEGER while latitude and
        // longitude are REAL.
        val _columnsPoint: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsPoint.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoint.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoint.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoint.put("accuracy", TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoint.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPoint: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPoint: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPoint: TableInfo = TableInfo("Point", _columnsPoint, _foreignKeysPoint, _indicesPoint)
        val _existingPoint: TableInfo = TableInfo.read(db, "Point")
        if (!_infoPoint.equals(_existingPoint)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Point(ru.renlero.flex.common.data.entities.tracking.PointEntity).
              | Expected:
              |""".trimMargin() + _infoPoint + """
              |
              | Found:
              |""".trimMargin() + _existingPoint)
        }
        // Three INTEGER columns. The id key sits at position 1, and the other two columns carry no
        // index or foreign key.
        val _columnsLeaveTareBox: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsLeaveTareBox.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaveTareBox.put("routeSheetId", TableInfo.Column("routeSheetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaveTareBox.put("tareBoxId", TableInfo.Column("tareBoxId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeaveTareBox: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLeaveTareBox: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLeaveTareBox: TableInfo = TableInfo("LeaveTareBox", _columnsLeaveTareBox, _foreignKeysLeaveTareBox, _indicesLeaveTareBox)
        val _existingLeaveTareBox: TableInfo = TableInfo.read(db, "LeaveTareBox")
        if (!_infoLeaveTareBox.equals(_existingLeaveTareBox)) {
          return RoomOpenHelper.ValidationResult(false, """
              |LeaveTareBox(ru.renlero.flex.common.data.entities.warehouse.LeaveTareBoxEntity).
              | Expected:
              |""".trimMargin() + _infoLeaveTareBox + """
              |
              | Found:
              |""".trimMargin() + _existingLeaveTareBox)
        }
        // Four columns, plus the cascading link to Task and the taskId index.
        val _columnsCardPosting: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsCardPosting.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCardPosting.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCardPosting.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCardPosting.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCardPosting: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // Delete cascades from Task; update is NO ACTION, as in the CREATE statement.
        _foreignKeysCardPosting.add(TableInfo.ForeignKey("Task", "CASCADE", "NO ACTION", listOf("taskId"), listOf("id")))
        val _indicesCardPosting: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesCardPosting.add(TableInfo.Index("index_CardPosting_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoCardPosting: TableInfo = TableInfo("CardPosting", _columnsCardPosting, _foreignKeysCardPosting, _indicesCardPosting)
        val _existingCardPosting: TableInfo = TableInfo.read(db, "CardPosting")
        if (!_infoCardPosting.equals(_existingCardPosting)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CardPosting(ru.renlero.flex.common.data.entities.bank.CardPostingEntity).
              | Expected:
              |""".trimMargin() + _infoCardPosting + """
              |
              | Found:
              |""".trimMargin() + _existingCardPosting)
        }
        // Two columns, keyed by the type text.
        val _columnsUnreadCount: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsUnreadCount.put("type", TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnreadCount.put("value", TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnreadCount: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUnreadCount: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUnreadCount: TableInfo = TableInfo("UnreadCount", _columnsUnreadCount, _foreignKeysUnreadCount, _indicesUnreadCount)
        val _existingUnreadCount: TableInfo = TableInfo.read(db, "UnreadCount")
        if (!_infoUnreadCount.equals(_existingUnreadCount)) {
          return RoomOpenHelper.ValidationResult(false, """
              |UnreadCount(ru.renlero.flex.common.data.entities.notifications.UnreadCountEntity).
              | Expected:
              |""".trimMargin() + _infoUnreadCount + """
              |
              | Found:
              |""".trimMargin() + _existingUnreadCount)
        }
        // Reached only when every one of the 29 tables matched, so there is no message to report.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "ace53e86ee8bed11c52e8f78f390bc3e", "f2dac98ce7ec5027a87ca520bd87379c")
    // The two false flags mean the file goes in the normal database directory rather than the
    // no-backup one, and data loss is not allowed during recovery.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The configured factory decides which SQLite implementation backs the helper; this class only
    // supplies the name, context and callback.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Room's change observers react only to the tables named here, so a table left out of this list
   * never notifies them of writes.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables and no views, so both maps stay empty.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Task", "JalratroPosting",
        "JalratroClientReturnItem", "PvzPosting", "PvzTareBox", "ClientReturnItem", "CallRequest",
        "Memo", "ReportedExceptions", "RejectReason", "DeliveryOrder", "DeliveryPosting",
        "DeliveryItem", "CardTransaction", "SellerCargo", "SellerRejectReason", "SellerRejectPhoto",
        "RouteSheet", "PostingPicture", "WarehouseCargo", "WarehouseExcessCargo", "FTask", "FBox",
        "PlanningOffer", "TaskNotification", "Point", "LeaveTareBox", "CardPosting", "UnreadCount")
  }

  /**
   * Empties every entity table in one transaction, then checkpoints the log and compacts the file.
   */
  public override fun clearAllTables() {
    // Fails at once when called on the main thread, because the deletes, checkpoint and VACUUM can
    // take a while.
    super.assertNotMainThread()
    // The writable database is needed for the deletes. Getting it opens the file if needed, which
    // runs the onOpen steps above first.
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      // Goes through the base class's transaction methods rather than the raw connection's, so
      // Room's own handling around transactions applies to these writes.
      super.beginTransaction()
      // Defers foreign-key checks until commit, so violations that exist only midway through the
      // deletes do not fail them. SQLite resets this setting when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `JalratroPosting`")
      _db.execSQL("DELETE FROM `JalratroClientReturnItem`")
      _db.execSQL("DELETE FROM `PvzPosting`")
      _db.execSQL("DELETE FROM `PvzTareBox`")
      _db.execSQL("DELETE FROM `ClientReturnItem`")
      _db.execSQL("DELETE FROM `DeliveryOrder`")
      // When Task is emptied, SellerCargo still holds rows pointing at it. The deferred check lets
      // this pass because SellerCargo is emptied before commit. CallRequest and CardPosting rows
      // are removed here by their cascades, so their own DELETE statements below find nothing.
      _db.execSQL("DELETE FROM `Task`")
      _db.execSQL("DELETE FROM `CallRequest`")
      _db.execSQL("DELETE FROM `Memo`")
      _db.execSQL("DELETE FROM `ReportedExceptions`")
      _db.execSQL("DELETE FROM `RejectReason`")
      // DeliveryPosting, and through it DeliveryItem, were already emptied by the cascade from
      // DeliveryOrder above, so these two statements delete nothing.
      _db.execSQL("DELETE FROM `DeliveryPosting`")
      _db.execSQL("DELETE FROM `DeliveryItem`")
      _db.execSQL("DELETE FROM `CardTransaction`")
      _db.execSQL("DELETE FROM `SellerCargo`")
      _db.execSQL("DELETE FROM `SellerRejectReason`")
      _db.execSQL("DELETE FROM `SellerRejectPhoto`")
      _db.execSQL("DELETE FROM `RouteSheet`")
      // PostingPicture was already emptied when PvzPosting was cleared, and WarehouseCargo was
      // emptied when RouteSheet was, so their explicit deletes remove nothing.
      _db.execSQL("DELETE FROM `PostingPicture`")
      _db.execSQL("DELETE FROM `WarehouseCargo`")
      _db.execSQL("DELETE FROM `WarehouseExcessCargo`")
      _db.execSQL("DELETE FROM `FTask`")
      // FBox was emptied by the cascade from FTask on the line before, so this statement also
      // finds no rows.
      _db.execSQL("DELETE FROM `FBox`")
      _db.execSQL("DELETE FROM `PlanningOffer`")
      _db.execSQL("DELETE FROM `TaskNotification`")
      _db.execSQL("DELETE FROM `Point`")
      _db.execSQL("DELETE FROM `LeaveTareBox`")
      _db.execSQL("DELETE FROM `CardPosting`")
      _db.execSQL("DELETE FROM `UnreadCount`")
      // Without this call, endTransaction rolls back, so an exception from any DELETE leaves every
      // table as it was.
      super.setTransactionSuccessful()
    } finally {
      // Ends the transaction whether it succeeded or not. The checkpoint and VACUUM below still
      // run after a rollback.
      super.endTransaction()
      // A FULL checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was called
      // inside an outer transaction that is still open. The tables are empty either way; only the
      // file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Tells Room which type-converter classes each DAO needs. Every list is empty, so none of the
   * five listed DAOs depends on a converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(TaskStorage::class.java, emptyList())
    _typeConvertersMap.put(TaskStore::class.java, emptyList())
    _typeConvertersMap.put(NotificationsDao::class.java, emptyList())
    _typeConvertersMap.put(TasksDao::class.java, emptyList())
    _typeConvertersMap.put(TrackingPointDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are required, so Room has nothing of that kind to instantiate.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so Room adds no automatic migrations. Moving between schema versions
   * relies on the Migration objects in the configuration or on its destructive fallback.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter reads its lazy field, so the first call constructs the DAO and every later call
   * returns the same instance.
   */
  public override fun taskStorage(): TaskStorage = _taskStorage.value

  public override fun taskStore(): TaskStore = _taskStore.value

  /**
   * Returns the TasksDatabaseImpl held in _notificationsDao, typed as NotificationsDao.
   */
  public override fun notificationsDao(): NotificationsDao = _notificationsDao.value

  public override fun trackingPointDao(): TrackingPointDao = _trackingPointDao.value
}
