package app.base

/**
 * The names the app component gives to the network factories of app.di.factories: ApiModule builds the
 * user-info API on a client without the response interceptor, RetrofitModule the Retrofit that has it.
 */
typealias ApiModule = app.di.factories.UserInfoApiFactory

typealias RetrofitModule = app.di.factories.RetrofitFactory
