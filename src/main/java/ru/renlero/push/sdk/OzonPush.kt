/*
 * Sets up and exposes a push-notification SDK as a process-wide singleton that wires token
 * updating, push-status reporting and notification display together. The companion's init builds
 * every dependency once in createOzonPush: one shared Moshi instance, one Retrofit client,
 * preferences that are encrypted when possible, and a Room database for push statuses. During
 * construction the instance starts RuStore push if that is enabled and runs a first token update.
 * Afterwards the companion's init creates the notification channel and attaches lifecycle
 * observers. Host code then calls onLogin, onLogout or onNotificationStateChanged, and each one
 * re-runs the token update with a different trigger.
 */
package ru.renlero.push.sdk

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import kotlinx.coroutines.Job
import ru.rustore.sdk.pushclient.RuStorePushClient
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.push.sdk.channel.NotificationAvailabilityChecker
import ru.renlero.push.sdk.channel.NotificationChannelStatusObserver
import ru.renlero.push.sdk.configuration.NetworkClientConfiguration
import ru.renlero.push.sdk.configuration.PushConfiguration
import ru.renlero.push.sdk.data.PushTokensRepository
import ru.renlero.push.sdk.data.PushTokensRepositoryImpl
import ru.renlero.push.sdk.data.PushTokensStorageImpl
import ru.renlero.push.sdk.data.PushTokensStorageMigration
import ru.renlero.push.sdk.data.TokenApi
import ru.renlero.push.sdk.network.OkHttpClientFactory
import ru.renlero.push.sdk.network.TriggerEventJsonAdapter
import ru.renlero.push.sdk.pushservice.CloudMessageManager
import ru.renlero.push.sdk.pushservice.OzonPushServiceDelegate
import ru.renlero.push.sdk.pushservice.OzonPushServiceDelegateImpl
import ru.renlero.push.sdk.pushstatus.data.PushStatusSender
import ru.renlero.push.sdk.pushstatus.data.network.PushStatusApi
import ru.renlero.push.sdk.pushstatus.data.repository.PushStatusRepositoryImpl
import ru.renlero.push.sdk.pushstatus.data.repository.database.MIGRATION_1_2
import ru.renlero.push.sdk.pushstatus.data.repository.database.MIGRATION_2_3
import ru.renlero.push.sdk.pushstatus.data.repository.database.PushDataBase
import ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao
import ru.renlero.push.sdk.pushstatus.data.worker.PushStatusWorkManagerImpl
import ru.renlero.push.sdk.pushstatus.domain.PushStatusProcessor
import ru.renlero.push.sdk.pushstatus.domain.PushStatusRepository
import ru.renlero.push.sdk.pushstatus.domain.SavePushStatusInteractor
import ru.renlero.push.sdk.pushstatus.domain.SendPushStatusInteractor
import ru.renlero.push.sdk.pushtoken.updater.PushTokenUpdatersStorageImpl
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdateResultsConverter
import ru.renlero.push.sdk.pushtokenupdater.PushTokensCompositeUpdater
import ru.renlero.push.sdk.util.NotInitializedException
import ru.renlero.push.sdk.util.Result
import ru.renlero.push.sdk.worker.WorkManagerDelegate

/**
 * The constructor is private, so the companion's init is the only way to get an instance; every
 * collaborator is passed in already built by createOzonPush.
 */
@Suppress("UNUSED") // Public-API
class OzonPush private constructor(
    internal val application: Application,
    internal val pushConfiguration: PushConfiguration,
    internal val pushTokensCompositeUpdater: PushTokensCompositeUpdater,
    internal val pushTokenUpdateResultsConverter: PushTokenUpdateResultsConverter,
    internal val pushTokensRepository: PushTokensRepository,
    internal val pushStatusSender: PushStatusSender,
    internal val pushStatusProcessor: PushStatusProcessor,
    internal val pushStatusRepository: PushStatusRepository,
    internal val cloudMessageManager: CloudMessageManager,
    internal val pushNotifier: PushNotifier,
    internal val pushServiceDelegate: OzonPushServiceDelegate,
    internal val notificationAvailabilityChecker: NotificationAvailabilityChecker,
) {
    /**
     * Runs only after the constructor has finished, when the companion's init has stored the
     * instance. It therefore follows the RuStore setup and the first token update started in the
     * init block below.
     */
    private fun init(context: Context) {
        // The notification channel is created before any observer is attached, so the channel
        // exists before the observer checks its state.
        pushServiceDelegate.createNotificationChannel(context)
        // Attach push-statuses sender to processLifecycle.
        val processLifecycleOwner = ProcessLifecycleOwner.get().lifecycle
        // The channel observer is attached only when the configuration asks for automatic
        // tracking; otherwise channel changes reach the SDK only through
        // onNotificationStateChanged.
        if (pushConfiguration.autoTrackChannelStatus) {
            val channelStatusObserver =
                NotificationChannelStatusObserver(this, notificationAvailabilityChecker)
            processLifecycleOwner.addObserver(channelStatusObserver)
        }
        // The status sender is always attached to the process lifecycle, regardless of the
        // tracking flag, so it gets lifecycle events whenever the app's process moves between
        // foreground and background.
        processLifecycleOwner.addObserver(pushStatusSender)
    }

    // -----------<App-updates>---------------
    internal var ozonNewTokenCallback: OzonNewPushTokenCallback? = null

    /**
     * There is a single callback slot, so the last registered callback replaces any earlier one.
     */
    fun registerOzonNewTokenCallback(callback: OzonNewPushTokenCallback) {
        ozonNewTokenCallback = callback
    }

    /**
     * Starts with an empty processor set, so no processors are present until the host app
     * registers some.
     */
    internal var ozonPushProcessorInteractor = OzonPushProcessorInteractor(emptySet())

    /**
     * Replaces the whole interactor rather than adding to it; calling this twice keeps only the
     * second set.
     */
    fun registerOzonPushProcessors(processors: Set<PushProcessor>) {
        ozonPushProcessorInteractor = OzonPushProcessorInteractor(processors)
    }
    // -----------</App-updates>---------------

    init {
        // This init block runs inside the constructor, after the property initializers above it.
        // Token updating therefore starts before createOzonPush returns and before the singleton
        // reference is assigned.
        val ruStorePushConfiguration = pushConfiguration.ruStorePushConfiguration
        // Only the Enabled variant carries a projectId; any other variant skips RuStore setup
        // entirely.
        if (ruStorePushConfiguration is PushConfiguration.RuStorePushConfiguration.Enabled) {
            // A blank projectId makes check throw here, which aborts construction, so the
            // singleton stays null and a later init call tries again.
            initRuStorePushClient(application, ruStorePushConfiguration)
        }
        // The first token update of every process start is tagged APPLICATION_LAUNCH, so a cold
        // start always triggers one update pass.
        updateTokens(
            updateTrigger = UpdateTrigger.APPLICATION_LAUNCH,
        )
    }

    // -----------<Push-tokens-updaters>---------------
    internal fun updateTokens(updateTrigger: UpdateTrigger) {
        // Shared by the launch path and the three public trigger methods; each call hands the
        // whole update to the composite updater and reacts in its callback.
        Logger.log("Try to update push-tokens.")
        // The callback gets one result per token type the updaters produced, together with the
        // trigger they report.
        pushTokensCompositeUpdater.updatePushTokens(
            updateTrigger = updateTrigger,
        ) { callbackResult ->

            callbackResult.results.forEach { pushTokenUpdateResult ->
                val tokenUpdateResult = pushTokenUpdateResult.result

                // Failures are logged with their throwable; results that are neither Failure nor
                // Success produce no log line.
                if (tokenUpdateResult is Result.Failure) {
                    Logger.log(
                        message = " - ${pushTokenUpdateResult.pushTokenType.name} push-token" +
                                " was not updated (update trigger: ${pushTokenUpdateResult.updateTrigger})",
                        t = tokenUpdateResult.t,
                    )
                } else if (tokenUpdateResult is Result.Success) {
                    // A successful update logs the full token value together with its type and
                    // trigger.
                    Logger.log(" - ${pushTokenUpdateResult.pushTokenType.name} push-token" +
                            " was updated (update trigger: ${pushTokenUpdateResult.updateTrigger})." +
                            " Push-token: ${tokenUpdateResult.data.token}")
                }

            }

            // An empty result list means no updaters were configured; this is logged, but the
            // repository call below still runs with the empty list.
            if (callbackResult.results.isEmpty()) {
                Logger.log("Push-tokens updaters were not provided.")
            }

            // Every callback ends here, whether the updates succeeded, failed or were empty. The
            // trigger comes from callbackResult, not from the updateTrigger argument.
            pushTokensRepository.sendUpdatedTokens(
                pushTokensUpdatesResults = callbackResult.results,
                updateTrigger = callbackResult.updateTrigger,
            )
        }
    }

    // -----------</Push-tokens-updaters>---------------

    @Suppress("MemberVisibilityCanBePrivate") // Public-API
    val tokens: List<PushToken>
        get() = pushTokensRepository.cachedTokens

    /**
     * The login, logout and notification-state methods differ only in the trigger they pass; each
     * one runs a full update pass through updateTokens.
     */
    fun onLogin() {
        updateTokens(
            updateTrigger = UpdateTrigger.LOGIN,
        )
    }

    fun onLogout() {
        updateTokens(
            updateTrigger = UpdateTrigger.LOGOUT,
        )
    }

    fun onNotificationStateChanged() {
        updateTokens(
            updateTrigger = UpdateTrigger.NOTIFICATIONS_STATE_CHANGED,
        )
    }

    companion object {
        /**
         * Name of the unencrypted preferences file, used as the fallback store and as the source
         * of the one-time copy into encrypted storage.
         */
        private const val OZON_PUSH_PREFS = "ozon_push_preferences"
        private const val OZON_PUSH_PREFS_ENCRYPTED = "ozon_push_preferences_encrypted"
        /**
         * Stored inside the encrypted preferences; once true, migrateIfRequired stops copying from
         * the plain file.
         */
        private const val MIGRATION_FLAG = "is_migration_done"
        /**
         * Together with FROM_APP_PUSH this forms the query pair that addAnalyticTag appends.
         */
        private const val QUERY_FROM = "from"
        private const val FROM_APP_PUSH = "from_app_push"

        /**
         * Holds the application-scoped instance. Volatile makes a write inside the synchronized
         * block visible to the unsynchronized first check in init.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var ozonPush: OzonPush? = null

        /**
         * Evaluated once when the companion is first loaded. Any exception leaves it null, which
         * makes getSharedPreferences use plain preferences.
         */
        private val masterKeyAlias = try {
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        } catch (e: Exception) {
            null
        }

        /**
         * Builds the object graph in dependency order: updaters, Moshi, HTTP client, Retrofit,
         * notification checker, preferences, repositories, status pipeline, notifier. The token
         * storage migration runs before the status classes are built.
         */
        private fun createOzonPush(
            application: Application,
            configuration: PushConfiguration,
        ): OzonPush {
            val context = application.applicationContext
            val pushTokenUpdatersStorage = PushTokenUpdatersStorageImpl(
                context = context,
                pushConfiguration = configuration,
            )

            val pushTokensCompositeUpdater = PushTokensCompositeUpdater(
                context = context,
                pushTokenUpdatersStorage = pushTokenUpdatersStorage,
            )

            // One Moshi instance, which knows TriggerEventJsonAdapter, is shared by the
            // token-result converter, the Retrofit converter and the status processor, so all
            // three handle trigger events the same way.
            val commonMoshi = com.squareup.moshi.Moshi.Builder()
                .add(TriggerEventJsonAdapter())
                .build()

            val pushTokenUpdateResultsConverter = PushTokenUpdateResultsConverter(commonMoshi)

            val okHttpClient = provideOkHttpClient(
                context = context,
                okHttpClientFactory = OkHttpClientFactory(),
                networkClientConfiguration = configuration.networkClientConfiguration,
            )
            val converterFactory = MoshiConverterFactory.create(commonMoshi)
            // A single Retrofit instance backs both TokenApi and PushStatusApi, so both use the
            // same base URL and OkHttp client.
            val retrofit = provideRetrofit(
                configuration.networkClientConfiguration,
                okHttpClient,
                converterFactory,
            )

            // The same NotificationManagerCompat goes to both the availability checker and the
            // notifier.
            val notificationManager = NotificationManagerCompat.from(context)

            val notificationAvailabilityChecker =
                NotificationAvailabilityChecker(configuration, notificationManager)

            // The same preferences instance, encrypted or plain, is given to both token storage
            // and its migration.
            val actualPrefs = getSharedPreferences(context)
            val pushTokensStorage = PushTokensStorageImpl(actualPrefs)

            val pushTokensRepository = PushTokensRepositoryImpl(
                pushTokenApi = provideTokenApi(retrofit),
                pushTokenWorkManager = WorkManagerDelegate(context, pushTokenUpdateResultsConverter),
                notificationAvailabilityChecker = notificationAvailabilityChecker,
                pushTokensStorage = pushTokensStorage,
                pushConfiguration = configuration,
            )

            // Runs after the repository is built and works on the same storage and preferences
            // instances.
            PushTokensStorageMigration(pushTokensStorage, actualPrefs).migrateToV1IfRequired()

            val pushStatusRepository = PushStatusRepositoryImpl(
                providePushStatusDao(context),
                providePushStatusApi(retrofit),
                configuration.environmentType,
            )

            // Sending and saving go through the same repository. The sender, which is observed on
            // the lifecycle, and the processor share one send interactor.
            val workManager = PushStatusWorkManagerImpl(context)
            val sendPushStatusInteractor =
                SendPushStatusInteractor(pushStatusRepository, workManager)
            val pushStatusSender = PushStatusSender(sendPushStatusInteractor)
            val savePushStatusInteractor = SavePushStatusInteractor(pushStatusRepository)
            val pushStatusProcessor = PushStatusProcessor(
                sendPushStatusInteractor,
                savePushStatusInteractor,
                commonMoshi
            )

            val pushNotifier =
                PushNotifier(context, configuration, notificationManager, notificationAvailabilityChecker)
            val cloudMessageManager = CloudMessageManager(pushNotifier)
            val pushServiceDelegate = OzonPushServiceDelegateImpl()

            return OzonPush(
                application = application,
                pushConfiguration = configuration,
                pushTokensCompositeUpdater = pushTokensCompositeUpdater,
                pushTokenUpdateResultsConverter = pushTokenUpdateResultsConverter,
                pushTokensRepository = pushTokensRepository,
                pushStatusSender = pushStatusSender,
                pushStatusProcessor = pushStatusProcessor,
                pushStatusRepository = pushStatusRepository,
                cloudMessageManager = cloudMessageManager,
                pushNotifier = pushNotifier,
                pushServiceDelegate = pushServiceDelegate,
                notificationAvailabilityChecker = notificationAvailabilityChecker,
            )
        }

        /**
         * Falls back to plain preferences in two cases: no master key, or failure to create the
         * encrypted file. Either way the caller always gets a usable SharedPreferences.
         */
        private fun getSharedPreferences(context: Context): SharedPreferences {
            return if (masterKeyAlias == null) {
                context.getSharedPreferences(OZON_PUSH_PREFS, Context.MODE_PRIVATE)
            } else {
                try {
                    val encryptedSharedPrefs = EncryptedSharedPreferences.create(
                        OZON_PUSH_PREFS_ENCRYPTED,
                        masterKeyAlias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                    // The copy from the plain file runs only after the encrypted store has been
                    // created successfully; if creation throws, the plain file is left as it is.
                    migrateIfRequired(context, encryptedSharedPrefs)
                    encryptedSharedPrefs
                } catch (e: Exception) {
                    // This fallback reads the same plain file that a successful migration deletes,
                    // so a device that later falls back after migrating starts from an empty
                    // store.
                    context.getSharedPreferences(OZON_PUSH_PREFS, Context.MODE_PRIVATE)
                }
            }
        }

        private fun initRuStorePushClient(
            application: Application,
            ruStorePushConfiguration: PushConfiguration.RuStorePushConfiguration.Enabled
        ) {
            // Called from the constructor, so a failing check here stops the whole SDK from
            // initializing.
            with(ruStorePushConfiguration) {
                check(projectId.isNotBlank()) {
                    "projectId can't be empty"
                }
                RuStorePushClient.init(application, projectId)
            }
        }

        /**
         * Copies each entry of the plain file into the encrypted one, then writes the flag in the
         * same edit.
         */
        private fun migrateIfRequired(context: Context, actualPrefs: SharedPreferences) {
            val migrationCompleted = actualPrefs.getBoolean(MIGRATION_FLAG, false)
            if (!migrationCompleted) {
                // Here apply is Kotlin's scope function on the Editor, not SharedPreferences'
                // asynchronous apply; nothing is written until commit runs.
                actualPrefs.edit().apply {
                    val oldPrefs = context.getSharedPreferences(
                        OZON_PUSH_PREFS, Context.MODE_PRIVATE
                    )
                    for ((key, value) in oldPrefs.all) {
                        // Only Boolean, Float, Int, Long and String values are copied; values of
                        // any other type match no branch and are skipped.
                        when (value) {
                            is Boolean -> putBoolean(key, value)
                            is Float -> putFloat(key, value)
                            is Int -> putInt(key, value)
                            is Long -> putLong(key, value)
                            is String -> putString(key, value)
                        }
                    }
                    // Values and flag are committed together and synchronously. The plain file is
                    // deleted only if that commit returns true; if it fails, the flag stays false
                    // and the copy is retried on the next start.
                    if (putBoolean(MIGRATION_FLAG, true).commit()) {
                        context.deleteSharedPreferences(OZON_PUSH_PREFS)
                    }
                }
            }
        }

        private fun providePushStatusDao(context: Context): PushStatusDao {
            // The database file is named after the full class name. Upgrades from 1 to 2 and from
            // 2 to 3 use the given migrations; any other version change drops and recreates the
            // tables, losing stored statuses.
            return Room.databaseBuilder(
                context,
                PushDataBase::class.java,
                "ru.renlero.push.sdk.pushstatus.data.repository.database.PushDataBase"
            )
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                .fallbackToDestructiveMigration()
                .build()
                .getPushStatusDao()
        }

        private fun provideRetrofit(
            config: NetworkClientConfiguration,
            okHttpClient: OkHttpClient,
            converterFactory: Converter.Factory,
        ): Retrofit {
            // Retrofit's builder throws if the configured base URL is not a valid HTTP URL, which
            // aborts createOzonPush.
            return Retrofit.Builder()
                .baseUrl(config.baseUrl.url)
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .build()
        }

        private fun provideOkHttpClient(
            context: Context,
            okHttpClientFactory: OkHttpClientFactory,
            networkClientConfiguration: NetworkClientConfiguration,
        ): OkHttpClient {
            return okHttpClientFactory.createOkHttpClient(context, networkClientConfiguration)
        }

        private fun providePushStatusApi(retrofit: Retrofit): PushStatusApi {
            return retrofit.create(PushStatusApi::class.java)
        }

        private fun provideTokenApi(retrofit: Retrofit): TokenApi {
            return retrofit.create(TokenApi::class.java)
        }

        @Suppress("PrivateApi")
        fun addAnalyticTag(url: String): String {
            // Appends the pair from=from_app_push to the query; for example, shop/item?id=5
            // becomes shop/item?id=5&from=from_app_push. If parsing or building throws, the input
            // is returned unchanged.
            return runCatching {
                Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter(QUERY_FROM, FROM_APP_PUSH)
                    .build()
                    .toString()
            }.getOrDefault(url)
        }

        fun init(
            application: Application,
            configuration: PushConfiguration,
        ): OzonPush {
            // The first check skips the lock once an instance exists. The second check, inside the
            // lock, ensures only one caller creates it. Later calls return the existing instance
            // and ignore their configuration argument.
            if (ozonPush == null) {
                synchronized(this) {
                    if (ozonPush == null) {
                        ozonPush = createOzonPush(application, configuration)
                        // Called only after the reference is set, so code running from
                        // init(application) can already reach the instance through getInstance.
                        ozonPush?.init(application)
                        Logger.log("Nimbus Push SDK was initialized.")

                        if (configuration.ruStorePushConfiguration is PushConfiguration.RuStorePushConfiguration.Enabled) {
                            Logger.log("RuStore Push notifications are enabled.")
                        } else {
                            Logger.log("RuStore Push notifications are disabled.")
                        }
                    }
                }
            }

            return getInstance()
        }

        /**
         * Throws NotInitializedException, from the lambda given to checkNotNull, when init has not
         * yet completed successfully.
         */
        internal fun getInstance(): OzonPush {
            checkNotNull(ozonPush) {
                throw NotInitializedException()
            }

            return ozonPush as OzonPush
        }
    }
}
