/*
 * One Provider class serves two unrelated factories, and which one is used depends on the
 * constructor called. The two-provider constructor builds a new photo preview presenter on each
 * get, with an error sender and a router injected into it. The module constructor creates the
 * giveout API from Retrofit instead. get branches on the id set by the constructor, and the
 * dependency and provider fields hold different objects in each mode.
 */
package ru.renlero.flex.commonfeature.presentation.photopreview

import app.di.factory.AppComponent
import dagger.internal.Preconditions
import javax.inject.Provider
import reporting.UnknownErrorSender
import giveout.GiveoutModule
import dagger.internal.InstanceFactory
import retrofit2.Retrofit
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector
import app.commonfeature.unreadcount.CommonFeatureModule
import ru.renlero.flex.flexgiveout.data.GiveoutApi
import ru.renlero.flex.navigation.core.router.Router

/**
 * Provides the photo preview presenter (id 0) or the giveout API (id 1).
 */
class PhotoPreviewProvider : Provider<Any> {
    val id: Int
    /**
     * Holds the giveout module in one mode and the router provider in the other, so any cast on it
     * must match the id.
     */
    val dependency: Any
    val provider: Provider<*>

    constructor(module: GiveoutModule, retrofitProvider: AppComponent.RetrofitProvider) {
        id = 1
        dependency = module
        provider = retrofitProvider
    }

    constructor(
        errorSenderProvider: CommonFeatureModule.UnknownErrorSenderProvider,
        routerProvider: CommonFeatureModule.RouterProvider
    ) {
        id = 0
        provider = errorSenderProvider
        dependency = routerProvider
    }

    override fun get(): Any {
        // Any id other than 0 takes the Retrofit branch.
        return when (id) {
            0 -> {
                val presenter = PhotoPreviewPresenter()
                BasePresenter_MembersInjector.injectErrorSender(presenter, provider.get() as UnknownErrorSender)
                // The router is fetched again from its provider for each presenter created.
                presenter.router = (dependency as Provider<*>).get() as Router
                presenter
            }
            else -> {
                // The giveout module only creates the API from Retrofit.
                val retrofit = provider.get() as Retrofit
                val api: GiveoutApi = retrofit.create(GiveoutApi::class.java)
                // Throws if Retrofit returned null, so get never hands out a null API.
                Preconditions.checkNotNullFromProvides(api)
                api
            }
        }
    }
}
