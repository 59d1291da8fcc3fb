package app.base

/**
 * The names the app component gives to the factories of app.di.factories: ApiModule builds the user-info
 * API on a client without the response interceptor, RetrofitModule the Retrofit that has it, CacheModule
 * the user config manager (0) or the notification manager (1), SessionModule the unknown-error sender,
 * DatabaseModule and DatabaseHolder the core database and its reported-exceptions DAO.
 */
typealias ApiModule = app.di.factories.UserInfoApiFactory

typealias RetrofitModule = app.di.factories.RetrofitFactory

typealias CacheModule = app.di.factories.ConfigAndNotificationFactory

typealias SessionModule = app.di.factories.SlackErrorSenderFactory

typealias DatabaseModule = app.di.factories.CoreDatabaseFactory

typealias DatabaseHolder = app.di.factories.ReportedExceptionsDaoFactory
